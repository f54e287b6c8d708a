/*
 * Google interstitial listener that requests a fresh interstitial through AdHelper from two
 * callbacks: n, which takes no argument, and w, which receives the load error. The other callbacks
 * do nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialCallback extends AdListener {

    @Override
    public void l() {
        // Ignored.
    }

    @Override
    public void n() {
      AdHelper.loadGoogleInterstitial();
    }

    @Override
    public void w(LoadAdError adError) {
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
