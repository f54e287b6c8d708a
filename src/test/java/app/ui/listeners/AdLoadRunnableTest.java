/*
 * Each test starts from reset app statics and a launched LauncherActivity whose ad placeholder is
 * checked. Running AdLoadRunnable before any ad is loaded leaves the placeholder empty. The Google
 * case then needs only the load and half a second of looper time to fill it, while the Facebook
 * case runs the runnable again after the load.
 */
package app.ui.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ads.NativeAdManager;
import app.ads.RewardedAdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.LauncherActivity;

import dalnetra.videostatusmaker.videocutter.Samples;

/** The splash ad: the Google native ad once the wait is over, else the Facebook native ad. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadRunnableTest {
    private FrameLayout placeholder;

    @Before
    public void splash() throws Exception {
        Samples.freshState();
        RewardedAdManager.instance = null;
        placeholder = Robolectric.buildActivity(LauncherActivity.class).setup().get().findViewById(R.id.fl_adplaceholders);
    }

    @Test
    public void googleNativeWaitsUntilTheAdHasLoadedThenFillsTheSplash() {
        // Turned on in this test only; the second test relies on the value the reset config gives.
        AppConfig.getInstance().googleNativeEnabled = true;
        new AdLoadRunnable(new Handler(Looper.getMainLooper())).run();
        assertEquals(0, placeholder.getChildCount());

        AdHelper.loadGoogleNative();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // loadGoogleNative leaves RewardedAdManager marked loaded and the view placed without a
        // second run of the runnable.
        assertTrue(RewardedAdManager.getInstance().loaded);
        assertTrue(placeholder.getChildAt(0) instanceof UnifiedNativeAdView);
    }

    @Test
    public void facebookNativeFillsTheSplashWhenGoogleNativeIsOff() {
        new AdLoadRunnable(new Handler(Looper.getMainLooper())).run();
        assertEquals(0, placeholder.getChildCount());

        AdHelper.loadFacebookNative();
        shadowOf(Looper.getMainLooper()).idle();
        new AdLoadRunnable(new Handler(Looper.getMainLooper())).run();

        NativeAdLayout ad = (NativeAdLayout) placeholder.getChildAt(0);
        TextView title = ad.findViewById(R.id.native_ad_title);
        // The title view shows the advertiser name, and the manager records the ad as shown.
        assertEquals(NativeAdManager.getInstance().nativeAd.getAdvertiserName(), title.getText().toString());
        assertTrue(NativeAdManager.getInstance().shown);
    }
}
