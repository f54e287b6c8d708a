/*
 * Splash screen: onCreate stores the activity in the static instance and runs LaunchTask at once.
 * LaunchTask either posts LauncherDelayedTask one second later or, when offline, shows a retry
 * dialog whose button goes to LauncherRetryListener. populateNativeAdView binds a Google native
 * ad's headline, body, call-to-action and media to the views of an ad layout.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.listeners.LauncherDelayedTask;
import app.ui.listeners.LauncherRetryListener;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.R;

/**
 * The splash screen. Online, the launch (sign-in, ad switches, then the dashboard) starts a second
 * after it shows; offline, a dialog offers to try again. The splash native ad is shown in
 * fl_adplaceholders.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * Static, so other classes can reach the splash; it holds the most recently created instance.
     */
    public static LauncherActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        instance = this;
        new LaunchTask(this).run();
    }

    /**
     * The layout must contain ad_media as a MediaView and ad_headline, ad_body and
     * ad_call_to_action as TextViews. setNativeAd is called last, after every asset view is
     * registered and filled.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Checks the network and either schedules the launch or asks to retry.
     */
    public static class LaunchTask implements Runnable {
        public final LauncherActivity launcherActivity;

        public LaunchTask(LauncherActivity launcherActivity) {
            this.launcherActivity = launcherActivity;
        }

        @Override
        public void run() {
            if (AdManager.isNetworkAvailable()) {
                // new Handler() uses the calling thread's looper, which is the main thread when
                // run from onCreate, so the delayed task runs there one second later.
                new Handler().postDelayed(new LauncherDelayedTask(this), 1000);
            } else {
                // setCancelable(false) keeps the back key and outside taps from closing the
                // dialog, so Retry is the only way forward.
                new AlertDialog.Builder(launcherActivity)
                        .setTitle("No internet connection")
                        .setMessage("Connect to the internet and try again.")
                        .setCancelable(false)
                        .setPositiveButton("Retry", new LauncherRetryListener(this))
                        .show();
            }
        }
    }
}
