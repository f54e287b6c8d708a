// Stand-in for the ads SDK's internal manager behind a banner (PublisherAdView.c_4) and an
// interstitial (PublisherInterstitialAd.a): keeps the listener and answers a load at once.
package app.parse.codec;

import com.google.android.gms.ads.AdListener;

public final class AdCore {
    public AdListener listener;

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads: the listener, as it is when the main looper gets to it, hears D (loaded). */
    public void i(dn2 request) {
        zk.b.post(() -> {
            if (listener != null) {
                listener.D();
            }
        });
    }
}
