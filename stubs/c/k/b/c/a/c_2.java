// Stand-in for the Google Mobile Ads AdListener (obfuscated c.k.b.c.a.c_2): told what happens to a
// banner, interstitial or native load. D loaded, w failed, n closed, K opened, l clicked, B left.
package c.k.b.c.a;

public abstract class c_2 {
    public void D() {
    }

    public void w(n_2 loadAdError) {
    }

    public void n() {
    }

    public void K() {
    }

    public void l() {
    }

    public void B() {
    }
}
