/*
 * Runs the splash screen against a database seeded only with an Ads node and checks which ad
 * switches it sets, which ads it starts loading, and that it opens exactly one dashboard. The seed
 * is a temporary JSON file named by a system property, written before the shared state is reset
 * and cleared after each test. The nextStarted helper advances the main looper in half-second
 * steps until an activity starts or the time runs out. The offline test removes the active network
 * and checks that the splash waits behind a retry dialog and launches after the retry.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.AppConfig;
import app.ads.GoogleAdManager;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.RewardedAdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;

/** The launch from the splash: the Ads node, the ad loads, the dashboard; and the offline retry. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts from a database holding only an Ads node, and from no ad or switch. */
    @Before
    public void seed() throws Exception {
        // The switch values are strings, and both a capitalised and a lower-case true appear so
        // that setting a switch and starting a load can be told apart below.
        File seed = folder.newFile("database.json");
        Files.write(seed.toPath(), ("{\"Ads\":{\"Facebook_inter\":\"true\",\"Facebook_native\":\"TRUE\",\"Facebook_banner\":\"false\","
                + "\"Google_inter\":\"false\",\"Google_native\":\"true\",\"Google_banner\":\"true\","
                + "\"Google_rewarded\":\"false\",\"Ctr\":\"false\"}}").getBytes());
        // The property is set before Samples.freshState runs, so the seed file is in place when
        // the state is reset.
        System.setProperty("firebase.database.seed", seed.getPath());
        Samples.freshState();
    }

    @After
    public void clearSeed() {
        System.clearProperty("firebase.database.seed");
    }

    /**
     * Returns the first activity started within the given time, or null; for example seconds 6
     * allows 12 steps of 500 ms, so a start at 4.2 s is found on the ninth step.
     */
    private static Intent nextStarted(Activity activity, int seconds) {
        Intent next = null;
        for (int i = 0; i < seconds * 2 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void launchReadsTheAdsNodeLoadsTheEnabledAdsAndOpensOneDashboard() {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        Intent next = nextStarted(splash, 6);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // Four further seconds with no start show the splash opens the dashboard only once.
        assertNull(nextStarted(splash, 4));

        AppConfig config = AppConfig.getInstance();
        // TRUE still turns the Facebook native switch on, so switches read the text without regard
        // to case, while false leaves the Facebook banner, Google interstitial and Ctr switches
        // off.
        assertTrue(config.facebookInterEnabled && config.facebookNativeEnabled && config.googleNativeEnabled
                && config.googleBannerEnabled);
        assertFalse(config.facebookBannerEnabled || config.googleInterEnabled || config.ctrEnabled);
        // A load starts only on the exact text "true": "TRUE" sets the switch but loads nothing.
        assertNotNull(InterstitialAdManager.getInstance().interstitialAd);
        assertNull(NativeAdManager.getInstance().nativeAd);
        assertNull(GoogleAdManager.getInstance().ad);
        assertNotNull(RewardedAdManager.getInstance().rewardedAd);
        // The splash shows the Google native ad in its placeholder.
        assertTrue(((FrameLayout) splash.findViewById(R.id.fl_adplaceholders)).getChildAt(0) instanceof UnifiedNativeAdView);

        // Two seconds after the dashboard starts, it shows the same ad.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(((FrameLayout) dashboard.findViewById(R.id.fl_adplaceholders)).getChildAt(0) instanceof UnifiedNativeAdView);
    }

    @Test
    public void offlineTheSplashAsksToRetryAndTheRetryLaunches() {
        // Clearing the active network info makes the splash see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is up, nothing starts within 5 s.
        assertNull(nextStarted(splash, 5));

        // Pressing retry has to dismiss the dialog, show a please-wait toast and then start the
        // dashboard within 6 s.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Please wait....", ShadowToast.getTextOfLatestToast());
        assertEquals(DashBoardActivity.class.getName(), nextStarted(splash, 6).getComponent().getClassName());
    }
}
