/*
 * Lazily created shared holder for a unified native ad kept as rewardedAd, with a loaded flag
 * starting false.
 */
package app.ads;

public class RewardedAdManager {
    public com.google.android.gms.ads.formats.UnifiedNativeAd rewardedAd;
    public Boolean loaded = false;
    public static RewardedAdManager instance = null;

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }
}
