// Stand-in for the Google Mobile Ads AppOpenAd (obfuscated c.k.b.c.a.u.a_2) and its load callback
// a_3 (b loaded, a failed).
package c.k.b.c.a.u;

import c.k.b.c.a.n_2;

public abstract class a_2 {
    public abstract static class a_3 {
        public void b(a_2 ad) {
        }

        public void a(n_2 loadAdError) {
        }
    }
}
