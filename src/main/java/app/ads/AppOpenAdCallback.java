package app.ads;

import dalnetra.videostatusmaker.videocutter.utilities.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app-open ad's full-screen callback: while the ad shows, no other is shown; once it is
 * dismissed, the used ad is dropped and the next one is loaded.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(final AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

    // dismissed
    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }

    // shown
    @Override
    public void c() {
        AppOpenManager.isAdShowing = true;
    }

}
