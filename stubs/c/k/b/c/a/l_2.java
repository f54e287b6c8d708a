// Stand-in for the Google Mobile Ads FullScreenContentCallback (obfuscated c.k.b.c.a.l_2): c is
// called when the full-screen ad shows, a when it is dismissed.
package c.k.b.c.a;

public class l_2 {
    public void a() {
    }

    public void c() {
    }
}
