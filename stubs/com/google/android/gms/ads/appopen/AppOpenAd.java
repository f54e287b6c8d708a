// Stand-in for the Google Mobile Ads AppOpenAd and its load callback
// AppOpenAdLoadCallback (b loaded, a failed).
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void b(AppOpenAd ad) {
        }

        public void a(LoadAdError loadAdError) {
        }
    }
}
