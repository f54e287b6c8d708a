/*
 * Builds the dashboard with the Google interstitial and banner switches on and checks what each
 * tile, drawer item and back press starts or closes. The setup drains every intent the dashboard
 * started while opening, so each later check reads only what its own click started. The click
 * helper loads a fresh interstitial before each click and compares the ad manager's ad reference
 * before and after, which tells whether that click showed the interstitial. The other tests cover
 * the files copied on start, the drawer and back, the Facebook native ad across a lifecycle round
 * trip, and a picked video that has no file path.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ads.GoogleAdManager;
import app.ads.NativeAdManager;
import dalnetra.videostatusmaker.videocutter.R;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.Samples;

/** The dashboard's copies, tiles and drawer items, back, and the Facebook native ad. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    /**
     * Kept so the native-ad test can drive the dashboard through pause, stop, restart, start and
     * resume.
     */
    private ActivityController<DashBoardActivity> controller;
    private DashBoardActivity dashboard;

    @Before
    public void open() throws Exception {
        Samples.freshState();
        AppConfig.getInstance().googleInterEnabled = true;
        AppConfig.getInstance().googleBannerEnabled = true;
        controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        dashboard = controller.get();
        // Each call pops one started intent, so the loop empties the queue; a leftover intent
        // would otherwise be read as the result of the first click.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the permission screen
        }
    }

    /** Clicks the view and returns what it started; tells whether the interstitial was shown. */
    private Intent click(int id, boolean interstitial) {
        // A new interstitial is loaded and the looper drained so one is ready; showing it replaces
        // the manager's ad reference, so a changed reference after the click means it was shown
        // and an unchanged one means it was not.
        AdHelper.loadGoogleInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        Object ad = GoogleAdManager.getInstance().ad;
        dashboard.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(interstitial, ad != GoogleAdManager.getInstance().ad);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private void opens(int id, Class<? extends Activity> screen, boolean interstitial) {
        assertEquals(screen.getName(), click(id, interstitial).getComponent().getClassName());
    }

    @Test
    public void createCopiesTheWatermarkAndTheBlankNameImage() {
        // Both copies must exist with content after setup: the watermark at the path AdManager
        // gives and the blank name image under the files directory.
        assertTrue(new File(AdManager.getWatermarkPath(dashboard)).length() > 0);
        assertTrue(new File(dashboard.getFilesDir() + dashboard.getString(R.string.nullpng)).length() > 0);
    }

    @Test
    public void eachTileAndDrawerItemOpensItsScreen() {
        // The third argument records which clicks show the interstitial: for example the create
        // tile shows it and the creations tile does not, though the drawer's creations item does.
        opens(R.id.viewCreateLayout, VideoListActivity.class, true);
        opens(R.id.viewCreationLayout, MyCreationActivity.class, false);
        opens(R.id.mycreationd, MyCreationActivity.class, true);
        opens(R.id.viewPolicyLayout, Privacy.class, false);
        opens(R.id.policyd, Privacy.class, false);
        opens(R.id.viewContactLayout, FeedbackActivity.class, true);
        opens(R.id.feedbackd, FeedbackActivity.class, true);
        opens(R.id.viewFeedMenu, Activity_publish.class, true);
        opens(R.id.viewProfileMenu, ActivityUserProfile.class, false);
        // Share and rate both point at the store listing for the app's own package, so the
        // expected text and URI are built from getPackageName.
        String link = "https://play.google.com/store/apps/details?id=" + dashboard.getPackageName();
        for (int id : new int[] {R.id.viewshareLayout, R.id.share}) {
            Intent share = click(id, false);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        }
        for (int id : new int[] {R.id.viewRateUsLayout, R.id.rateusd}) {
            assertEquals("market://details?id=" + dashboard.getPackageName(), click(id, false).getDataString());
        }
        // The game item pins its intent to a single browser package and opens a fixed site.
        Intent game = click(R.id.game, false);
        assertEquals("com.android.chrome", game.getPackage());
        assertTrue(game.getDataString().startsWith("https://www.gamezop.com/"));
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        DrawerLayout drawer = dashboard.findViewById(R.id.viewDrawerLayout);
        // The drawer is opened without animation, so it is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.onBackPressed();
        // Sixty 16 ms steps give about 960 ms of looper time, enough for the closing slide to
        // finish.
        for (int frame = 0; frame < 60; frame++) {
            // Robolectric draws no frames: the drawer's slide is stepped as each frame would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer; the second, with the drawer closed, finishes the
        // dashboard.
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void withGoogleNativeOffItShowsTheFacebookNativeAd() {
        AdHelper.loadFacebookNative();
        // The dashboard fills its native slot about 2 s after it starts, so 2100 ms of looper time
        // is idled before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TextView title = dashboard.findViewById(R.id.native_ad_fbs).findViewById(R.id.native_ad_title);
        assertEquals(NativeAdManager.getInstance().nativeAd.getAdvertiserName(), title.getText().toString());
        // back from another screen, the slot still holds one ad
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, ((ViewGroup) dashboard.findViewById(R.id.native_ad_fbs)).getChildCount());
    }

    @Test
    public void aPickedVideoWithoutAFilePathIsDropped() {
        // The crop tile asks for a video; the returned content URI from another app's provider
        // gives no file path, so the dashboard must start nothing further for a result.
        dashboard.findViewById(R.id.crop).performClick();
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.example/video/5")));
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());
    }
}
