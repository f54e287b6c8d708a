/*
 * Lazily created shared holder for one Google Publisher interstitial ad and a loaded flag that
 * starts false; getInstance returns it.
 */
package app.ads;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class GoogleAdManager {
    public PublisherInterstitialAd ad;
    public Boolean loaded = false;
    public static GoogleAdManager instance = null;

    public static GoogleAdManager getInstance() {
        if (instance == null) {
            instance = new GoogleAdManager();
        }
        return instance;
    }
}
