/*
 * Lazily created shared holder for one Audience Network native ad and a shown flag, false at
 * start.
 */
package app.ads;

import com.facebook.ads.NativeAd;

public class NativeAdManager {
    public NativeAd nativeAd;
    public Boolean shown = false;
    public static NativeAdManager instance = null;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }
}
