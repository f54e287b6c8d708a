/*
 * Opens each page through a real dashboard click and then builds the started activity from that
 * intent, so each check covers the dashboard's intent and the page together. The open helper
 * drains the looper and clears earlier started intents before clicking, which keeps intents from
 * the dashboard's own startup out of the check. My Creation is given one mp4 and one other file
 * and must list only the video, play it, and show an empty list once the app folder is gone.
 * Feedback must send its trimmed text by mail, and the privacy and terms pages must load bundled
 * HTML assets.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import helper.ads.manager.AdManager;

/** My Creation, Contact and the bundled pages, each opened from the dashboard as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPagesTest {
    @org.junit.Before
    public void fresh() throws Exception {
        Samples.freshState();
    }


    /**
     * Fails if the click starts anything but the expected class, then returns that activity fully
     * set up with the started intent.
     */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void myCreationListsTheMp4FilesAndPlaysTheTappedOne() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        File video = new File(AdManager.getAppDirectory(), "status1.mp4");
        Files.copy(Samples.video().toPath(), video.toPath());
        // A non-video file sits beside the video, so a count of one shows that only mp4 files are
        // listed.
        Files.write(new File(AdManager.getAppDirectory(), "notes.txt").toPath(), new byte[1]);
        // Robolectric's media player needs media info registered for a data source before it can
        // prepare it; the copied video is given a 2000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath())),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        MyCreationActivity creations = open(dashboard, R.id.viewCreationLayout, MyCreationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = creations.findViewById(R.id.videolists);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the only row closes My Creation and passes the file path to the player under the
        // videoPath extra.
        list.getChildAt(0).performClick();
        assertTrue(creations.isFinishing());
        Intent play = shadowOf(creations).getNextStartedActivity();
        assertEquals(video.getPath(), play.getStringExtra("videoPath"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The player's video view has to report true from a() once the looper has run.
        assertTrue(player.videoView.a());

        // before the app has saved anything its folder is missing, and the list is empty
        org.apache.commons.io.FileUtils.deleteDirectory(new File(AdManager.getAppDirectory()));
        creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) creations.findViewById(R.id.videolists)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackSendsTheTextByMailAndGoesBack() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        FeedbackActivity feedback = open(dashboard, R.id.viewContactLayout, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedbackText)).setText("  Nice app  ");
        feedback.findViewById(R.id.viewExportText).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to the address held in the feedback_email string resource.
        assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getDataString());
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));

        // A second feedback screen is opened from the same dashboard so back is tested on a fresh
        // instance.
        FeedbackActivity again = open(dashboard, R.id.viewContactLayout, FeedbackActivity.class);
        again.findViewById(R.id.viewBackImage).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void privacyAndTermsLoadTheBundledPages() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        Privacy privacy = open(dashboard, R.id.viewPolicyLayout, Privacy.class);
        // The sign-in screen links "terms:Terms of Use"; the manifest routes that scheme to Terms_Conditions.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("terms:Terms of Use"));
        // Resolving through the package manager finds the activity the manifest maps to the terms
        // scheme, and setClassName then makes the intent explicit for that class.
        String terms = dashboard.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        WebView[] pages = {privacy.webView, Robolectric.buildActivity(Terms_Conditions.class, link.setClassName(dashboard, terms)).setup().get().webView};
        String[] titles = {"<title>Privacy Policy</title>", "<title>Terms of Use</title>"};
        for (int i = 0; i < 2; i++) {
            String url = shadowOf(pages[i]).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/"));
            String html = IOUtils.toString(dashboard.getAssets().open(url.substring(22)), StandardCharsets.UTF_8);
            // Each page's asset must carry its own title, Privacy Policy for the first page and
            // Terms of Use for the second.
            assertTrue(html, html.contains(titles[i]));
        }
    }
}
