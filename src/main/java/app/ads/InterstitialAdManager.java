/*
 * Lazily created shared holder for one Audience Network interstitial ad and a shown flag that
 * starts false.
 */
package app.ads;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdManager {
    public InterstitialAd interstitialAd;
    public Boolean shown = false;
    public static InterstitialAdManager instance = null;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }
}
