// Stand-in for the Google Mobile Ads InitializationStatus (obfuscated c.k.b.c.a.y.b_2).
package c.k.b.c.a.y;

public class b_2 {
}
