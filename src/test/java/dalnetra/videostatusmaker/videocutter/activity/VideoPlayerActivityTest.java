/*
 * Robolectric tests for the player screen that follows an export. Publish hides its button and
 * starts `uploadservice`, which the test runs itself: it re-encodes, uploads to a local SFTP
 * server and writes publish and user entries, and the profile's delete then removes them. Other
 * tests cover the upload service's quiet failure paths, the back button's rate-us cycle and
 * sharing to WhatsApp. `setUp` copies the sample video to external storage and registers its 2000
 * ms length, and `open` launches with the usual extras and advances 1.5 s of looper time.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import dalnetra.videostatusmaker.videocutter.utilities.uploadservice;
import devserver.SftpStandIn;
import com.google.firebase.storage.StorageTaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File video;

    @Before
    public void setUp() throws Exception {
        Samples.freshState();
        // The rendered video, as the create screen leaves it; its length comes from the host.
        video = new File(Environment.getExternalStorageDirectory(), "status1.mp4");
        Files.copy(Samples.video().toPath(), video.toPath());
        // The length is registered under the data source built from the path parsed as a URI, with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video.getPath())), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private VideoPlayerActivity open() {
        Intent start = new Intent(app, VideoPlayerActivity.class).putExtra("videoPath", video.getPath())
                .putExtra("name", "Birthday").putExtra("zipurl", "file:target/sample/template.zip").putExtra("mp3name", "song.mp3");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, start).setup().get();
        // Advancing 1500 ms lets delayed startup work run before a test touches the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    @Test
    public void publishReencodesAndUploads() throws Exception {
        // The server listens on port 22. The `finally` block stops it whatever the outcome, so
        // later tests do not find it still running.
        SftpStandIn.start(22);
        try {
            c.k.b.b.r0.c_2.save(app, new GoogleSignInAccount("user@example.com", "Asha", null));
            VideoPlayerActivity activity = open();
            activity.findViewById(R.id.publish).performClick();
            // Publishing hides the button and only starts the service. The test captures that
            // intent and runs the service itself.
            assertEquals(View.INVISIBLE, activity.publishButton.getVisibility());
            Intent upload = shadowOf(activity).getNextStartedService();
            assertEquals(uploadservice.class.getName(), upload.getComponent().getClassName());

            // The thumbnail of the re-encoded video: the host's part.
            String encoded = video.getPath().replace(".mp4", "u.mp4");
            // The test registers width 180, height 320, a 2000 ms length, and a blank frame at 1
            // 000 000 µs, one second in.
            ShadowMediaMetadataRetriever.addMetadata(encoded, 18, "180");
            ShadowMediaMetadataRetriever.addMetadata(encoded, 19, "320");
            ShadowMediaMetadataRetriever.addMetadata(encoded, 9, "2000");
            ShadowMediaMetadataRetriever.addFrame(encoded, 1000000, Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888));
            // Publish keys are snapshotted so the new entry can be found by difference.
            Set<Object> before = new HashSet<>(((Map<?, ?>) Samples.read("publish")).keySet());
            // `handleIntent` runs the service's work on the test thread, with the captured publish
            // intent.
            uploadservice service = Robolectric.buildIntentService(uploadservice.class, upload).create().handleIntent().get();
            String key = null;
            // Polls up to 20 rounds of 300 ms looper time. Any key missing from the snapshot is
            // taken as the new entry.
            for (int i = 0; i < 20 && key == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                for (Object k : ((Map<?, ?>) Samples.read("publish")).keySet()) {
                    if (!before.contains(k)) key = k.toString();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("no publish entry", key);
            Map<?, ?> mine = (Map<?, ?>) Samples.read("publish/" + key);
            assertEquals("Birthday", mine.get("name"));
            assertEquals("song.mp3", mine.get("mp3name"));
            String url = mine.get("videourl").toString(), at = "https://videostatusmaker-local.appspot.com/uploads/";
            assertTrue(url, url.startsWith(at + "user@example.com/"));
            File root = new File("target/storage/uploads");
            // The part of the stored URL after the uploads base maps to a file under
            // `target/storage/uploads`.
            File uploaded = new File(root, url.substring(at.length()));
            File thumb = new File(root, mine.get("thumburl").toString().substring(at.length()));
            // The uploaded bytes equal the re-encoded file's bytes, and that file's video stream
            // is HEVC.
            assertArrayEquals(Files.readAllBytes(new File(encoded).toPath()), Files.readAllBytes(uploaded.toPath()));
            assertEquals("hevc", Samples.probe(uploaded, "stream=codec_name"));
            assertTrue(thumb.length() > 0);
            // The user's node writes the email with its dot as a comma, and it lists the new key
            // under `smallvideos`.
            assertEquals(key, Samples.read("users/user@example,com/smallvideos/" + key));
            // After a successful upload, the temporary thumbnail file is removed, the service has
            // left the foreground, and no notifications remain.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "oak.jpg").exists());
            assertTrue(shadowOf(service).isForegroundStopped());
            assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

            // the profile lists it, and Yes in its delete dialog removes both entries and the uploaded file
            ActivityUserProfile profile = Robolectric.buildActivity(ActivityUserProfile.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = profile.findViewById(R.id.recyclerviewlist);
            // A 1080x5000 layout binds enough rows for `findViewHolderForAdapterPosition` to find
            // the uploaded one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            int row = 0;
            while (!key.equals(profile.videos.get(row).getRef())) row++;
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The deletion assertions run only once the task handed to that executor has run,
            // within 10 s.
            CountDownLatch storageDone = new CountDownLatch(1);
            StorageTaskScheduler.c_4.execute(storageDone::countDown);
            assertTrue(storageDone.await(10, TimeUnit.SECONDS));
            assertNull(Samples.read("publish/" + key));
            assertNull(Samples.read("users/user@example,com/smallvideos/" + key));
            assertFalse(uploaded.exists());
        } finally {
            SftpStandIn.stop();
        }
    }

    @Test
    public void anUploadWithoutThumbnailOrServerEndsQuietly() throws Exception {
        String encoded = video.getPath().replace(".mp4", "u.mp4");
        // The re-encoded file is put in place by hand, so the service finds it without running an
        // encode.
        Files.copy(video.toPath(), new File(encoded).toPath());
        Intent upload = new Intent().putExtra("videopath", video.getPath()).putExtra("email", "user@example.com").putExtra("name", "Birthday");
        // The service is created without an intent, and `uploadVideo` is called directly with the
        // extras it reads.
        uploadservice service = Robolectric.buildIntentService(uploadservice.class).create().get();
        // no frame of the video can be read
        service.uploadVideo(upload);
        File thumb = new File(Environment.getExternalStorageDirectory(), "oak.jpg");
        assertFalse(thumb.exists());
        // the thumbnail is made, but the server settings never came
        ShadowMediaMetadataRetriever.addMetadata(encoded, 18, "180");
        ShadowMediaMetadataRetriever.addMetadata(encoded, 19, "320");
        ShadowMediaMetadataRetriever.addMetadata(encoded, 9, "2000");
        ShadowMediaMetadataRetriever.addFrame(encoded, 1000000, Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888));
        service.uploadVideo(upload);
        // On the second call the thumbnail is written with content, and the call still returns
        // without an error.
        assertTrue(thumb.length() > 0);
    }

    @Test
    public void backCyclesThroughRateUs() throws Exception {
        // Each press uses a new activity, so the press count must survive between instances.
        // Presses 3 and 6 show the rate-us dialog instead of finishing, and every other press
        // finishes.
        for (int press = 1; press <= 6; press++) {
            VideoPlayerActivity activity = open();
            activity.findViewById(R.id.viewBackImage).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean rateUs = press % 3 == 0;
            assertEquals("press " + press, rateUs, dialog != null && dialog.isShowing());
            assertEquals("press " + press, !rateUs, activity.isFinishing());
            if (press == 3) {
                dialog.findViewById(R.id.mbtnExit).performClick();
                assertTrue(activity.isFinishing());
            } else if (press == 6) {
                // Rate Now opens the store page for this package and keeps the screen open.
                dialog.findViewById(R.id.mbtnRateNow).performClick();
                assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
                assertFalse(activity.isFinishing());
            }
            // After either dialog button the dialog is closed. On the other presses there is
            // either no dialog or only an earlier one that was already dismissed.
            assertFalse(dialog != null && dialog.isShowing());
        }
    }

    @Test
    public void shareToAppOrToastNotInstalled() throws Exception {
        VideoPlayerActivity activity = open();
        // With activity checking on, an intent no installed activity can handle fails as on a
        // device, and the screen shows a toast instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.imgWhatsapp).performClick();
        assertEquals("Whatsapp not installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        // The toast record is cleared, so a null latest toast afterwards proves this click showed
        // none.
        ShadowToast.reset();
        activity.findViewById(R.id.imgWhatsapp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        // The shared stream is the rendered video's file URI.
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
