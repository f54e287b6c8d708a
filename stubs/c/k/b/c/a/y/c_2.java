// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (obfuscated c.k.b.c.a.y.c_2).
package c.k.b.c.a.y;

public interface c_2 {
    void a(b_2 initializationStatus);
}
