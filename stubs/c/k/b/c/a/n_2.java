// Stand-in for the Google Mobile Ads LoadAdError (obfuscated c.k.b.c.a.n_2); the stand-in's loads
// never fail, so none is made.
package c.k.b.c.a;

public class n_2 {
}
