package app.ads;

/**
 * Callbacks n and w both request a new Google interstitial. The other callbacks do nothing.
 */
public final class InterstitialCallback extends c.k.b.c.a.c_2 {

    @Override
    public void l() {
        // Ignored.
    }

    @Override
    public void n() {
      AdHelper.loadGoogleInterstitial();
    }

    @Override
    public void w(c.k.b.c.a.n_2 adError) {
      AdHelper.loadGoogleInterstitial();
    }

    @Override
    public void B() {
        // Ignored.
    }

    @Override
    public void D() {
        // Ignored.
    }

    @Override
    public void K() {
        // Ignored.
    }
}
