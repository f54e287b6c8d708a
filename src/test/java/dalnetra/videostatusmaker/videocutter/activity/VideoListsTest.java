/*
 * Robolectric tests of the template list, a category's templates and the published feed, run on
 * seed data from `Samples`. `open` clicks a view and launches the activity it started, and `tap`
 * scrolls a RecyclerView row into view, clicks it and returns the next started intent. `rows`
 * turns a grid into a comma-separated string for whole-list assertions. Tests set `AppConfig` ad
 * flags before building a screen, because the screens read them during setup, and they idle the
 * main looper after each step.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ads.GoogleAdManager;
import app.ads.InterstitialAdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import dalnetra.videostatusmaker.videocutter.model.Video;
import com.google.firebase.database.FirebaseDatabase;

/** The template list (Create), a category's templates and the published feed, on the seed data. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    @Before
    public void reset() throws Exception {
        Samples.freshState();
        Samples.photo();
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before the click so pending work has landed, checks the started class, then takes the
     * activity through setup with that intent and idles again.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> expected) {
        idle();
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /**
     * Scroll first and idle so the row gets bound. `findViewHolderForAdapterPosition` returns null
     * for an unbound row and the click would fail.
     */
    private static Intent tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The rows as the grid shows them: a video's name, or ad1 / ad2 for an ad row of that type. */
    private static String rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.viewVideoList)).getAdapter();
        // The adapter position is used directly as an index into `videos`, so this relies on
        // `videos` holding an entry for every row, ad rows included.
        List<Video> videos = activity instanceof VideoListActivity ? ((VideoListActivity) activity).videos : ((Activity_publish) activity).videos;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            // A row of type 0 gives the video's name, and any other type gives "ad" plus the type,
            // so type 2 shows as "ad2".
            rows.add(type == 0 ? videos.get(i).getName() : "ad" + type);
        }
        return String.join(",", rows);
    }

    @Test
    public void createShowsCategoriesAndTrendingAndOpensTheTappedTemplate() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ActivityController<VideoListActivity> controller = open(dashboard, R.id.viewCreateLayout, VideoListActivity.class);
        VideoListActivity list = controller.get();
        // The seed data gives two categories and six templates, listed in seed order.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.viewCategoryList)).getAdapter().getItemCount());
        assertEquals("Birthday,Friends,Morning,Rain,Festival,Travel", rows(list));
        // the seed's pictures load: the first category shows the photo cropped to the icon's size, not
        // the 48x48 placeholder
        ImageView icon = ((RecyclerView) list.findViewById(R.id.viewCategoryList)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewCoverImage);
        // Polls up to 100 times, sleeping 50 ms and advancing the looper 50 ms each time, until
        // the bitmap's width equals the view's width.
        for (int i = 0; i < 100 && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() != icon.getWidth(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(icon.getWidth(), ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        // Row 1 is the second seed template. Its extras carry the seed's sample file paths
        // unchanged.
        Intent preview = tap(list, R.id.viewVideoList, 1);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Friends", preview.getStringExtra("name"));
        assertEquals("Ravi", preview.getStringExtra("user"));
        assertEquals("file:target/sample/video.mp4", preview.getStringExtra("videourl"));
        assertEquals("file:target/sample/Friends.zip", preview.getStringExtra("templateurl"));
        assertEquals("song.mp3", preview.getStringExtra("mp3name"));
        assertEquals("target/sample/photo.jpg", preview.getStringExtra("photo"));

        // with two names and an ad row, a tap past the names list gives the name that falls there
        FirebaseDatabase.a().b().h("string/names").j("Kiran,Leela");
        // With Google native ads on, an ad row of type 2 goes in after the fifth template.
        AppConfig.getInstance().googleNativeEnabled = true;
        VideoListActivity withAd = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        idle();
        assertEquals("Birthday,Friends,Morning,Rain,Festival,ad2,Travel", rows(withAd));
        // Row 6 is the template after that ad row. Its user extra is the first of the two names.
        preview = tap(withAd, R.id.viewVideoList, 6);
        assertEquals("Travel", preview.getStringExtra("name"));
        assertEquals("Kiran", preview.getStringExtra("user"));

        // back from the preview: what it unpacked into the temp folder is gone
        File unpacked = new File(list.getFilesDir(), "temp/Friends/data.json");
        // A file is planted where the preview would unpack. After pause and resume, the whole temp
        // folder must be gone.
        unpacked.getParentFile().mkdirs();
        assertTrue(unpacked.createNewFile());
        controller.pause().resume();
        assertFalse(unpacked.getParentFile().getParentFile().exists());
    }

    @Test
    public void categoryOpensItsTemplatesWithTheAdAppConfigAsksFor() {
        // Both interstitials are enabled and loaded before the screen is built. Their objects are
        // captured so a later change shows which ad a tap used.
        AppConfig.getInstance().googleInterEnabled = true;
        AppConfig.getInstance().facebookInterEnabled = true;
        AdHelper.loadGoogleInterstitial();
        AdHelper.loadFacebookInterstitial();
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        idle();
        Object google = GoogleAdManager.getInstance().ad, facebook = InterstitialAdManager.getInstance().interstitialAd;

        // an even position goes with Facebook's interstitial when it is on, an odd one with Google's
        assertEquals("Trend", tap(list, R.id.viewCategoryList, 0).getStringExtra("catname"));
        assertNotSame(facebook, InterstitialAdManager.getInstance().interstitialAd);
        assertSame(google, GoogleAdManager.getInstance().ad);
        // Category 1 is odd, so Google's object is replaced. The intent returned here also opens
        // the category screen below.
        Intent love = tap(list, R.id.viewCategoryList, 1);
        assertNotSame(google, GoogleAdManager.getInstance().ad);

        Activity_google category = Robolectric.buildActivity(Activity_google.class, love).setup().get();
        idle();
        assertEquals("Love", ((TextView) category.findViewById(R.id.viewTitleText)).getText().toString());
        // The category screen shows the tapped category's title and its two seed templates.
        assertEquals(2, category.videos.size());
        Intent preview = tap(category, R.id.viewVideoList, 1);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Sunset", preview.getStringExtra("name"));
        assertEquals("file:target/sample/Sunset.zip", preview.getStringExtra("templateurl"));
        category.findViewById(R.id.viewBackImage).performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void anAdRowFollowsEveryFiveTemplatesOfTheKindAppConfigAsksFor() {
        // One expected ad fragment per flag mix. With neither flag there is no ad, Facebook only
        // gives ad1, and Google only gives ad2. With both on it gives ad1, so Facebook's row type
        // wins.
        String[] expected = {"", "ad1,", "ad2,", "ad1,"};
        for (int i = 0; i < 4; i++) {
            // Google native is on for i = 2 and 3, and Facebook native for odd i.
            AppConfig.getInstance().googleNativeEnabled = i >= 2;
            AppConfig.getInstance().facebookNativeEnabled = i % 2 == 1;
            VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
            idle();
            assertEquals("Birthday,Friends,Morning,Rain,Festival," + expected[i] + "Travel", rows(list));
        }
    }

    @Test
    public void feedLoadsTenAtATimeWithAdRowsAndOpensTheTappedVideo() {
        AppConfig.getInstance().googleNativeEnabled = true;
        AppConfig.getInstance().facebookNativeEnabled = true;
        AppConfig.getInstance().googleBannerEnabled = true;
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        Activity_publish feed = open(dashboard, R.id.viewFeedMenu, Activity_publish.class).get();
        // With the Google banner enabled, the banner container holds exactly one child.
        assertEquals(1, ((ViewGroup) feed.findViewById(R.id.banneradview)).getChildCount());
        // The first page has ten videos, with an ad1 row at position 0 and an ad2 row at position
        // 6.
        String firstPage = "ad1,Birthday,Love,Friends,Rain,Morning,ad2,Festival,Travel,Sunset,Family,Dance";
        assertEquals(firstPage, rows(feed));

        // scrolled to its end, the list asks for the next ten from the last key it holds
        RecyclerView list = feed.findViewById(R.id.viewVideoList);
        // Smooth-scrolling to the last row and advancing 5 s lets the next page load. It adds an
        // ad1 row and two more videos.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(firstPage + ",ad1,Smile,Goodnight", rows(feed));

        // Row 1 is the first video after the leading ad row.
        Intent preview = tap(feed, R.id.viewVideoList, 1);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Birthday", preview.getStringExtra("name"));
        assertEquals("Asha", preview.getStringExtra("user"));
        assertEquals("file:target/sample/Birthday.zip", preview.getStringExtra("templateurl"));
        // The video and photo extras point into the uploads area under the seed entry's account
        // folder.
        assertTrue(preview.getStringExtra("videourl").endsWith("/uploads/user@example.com/1700000000000.mp4"));
        assertTrue(preview.getStringExtra("photo").endsWith("/uploads/user@example.com/1700000000000.jpg"));
    }

    @Test
    public void feedFallsBackWhereTheUploaderHasNoNameOrPicture() {
        Activity_publish feed = Robolectric.buildActivity(Activity_publish.class).setup().get();
        idle();
        // with no Google banner asked for, the Facebook native banner shows
        assertEquals(1, ((ViewGroup) feed.findViewById(R.id.native_banner_ad_container)).getChildCount());
        // Rows 0, 7, 8 and 9 cover each mix of present and missing uploader name and picture.
        // "user" is where no name exists, and "null" is where no picture does.
        String[] expected = {"Asha target/sample/photo.jpg", "user null", "user target/sample/photo.jpg", "Ravi null"};
        int[] rows = {0, 7, 8, 9};
        for (int i = 0; i < rows.length; i++) {
            Video video = feed.videos.get(rows[i]);
            assertEquals(expected[i], video.getRef() + " " + video.getDp());
        }
    }

    @Test
    public void offlineTheListsOfferARetryThatStartsThemAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(VideoListActivity.class, Activity_publish.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Offline, neither screen inflates its list. The retry view finishes the screen and
            // starts the same screen class again.
            assertNull(activity.findViewById(R.id.viewVideoList));
            activity.findViewById(R.id.textView).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
