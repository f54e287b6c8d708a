/*
 * Follows a crop from the dashboard to the exported file: the crop button asks for a picked video,
 * the test plays the media store's part and returns the pick, and the dashboard then starts
 * VideoCropActivity with input and output paths. In the crop screen, play and video taps toggle
 * playback, and the export runs until the activity finishes, its output then probed for size and
 * duration.
 */
package dalnetra.videostatusmaker.videocutter.videcrop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import dalnetra.videostatusmaker.videocutter.activity.DashBoardActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoCropActivityTest {
    @org.junit.Before
    public void fresh() throws Exception {
        Samples.freshState();
    }


    @Test
    public void cropsThePickedVideoIntoTheWatermarkRemovedFolder() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.findViewById(R.id.crop).performClick();
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The host's part: the media store holds the picked video.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "picked.mp4");
        // Robolectric's content resolver holds the inserted row and returns its uri, to which the
        // sample's bytes are then written.
        Uri picked = dashboard.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream media = dashboard.getContentResolver().openOutputStream(picked)) {
            Files.copy(Samples.video().toPath(), media);
        }
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent cropIntent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // The input is a copy of the picked media, so equal lengths show every byte came through.
        File copy = new File(cropIntent.getStringExtra("VIDEO_CROP_INPUT_PATH"));
        assertEquals(Samples.video().length(), copy.length());
        File out = new File(cropIntent.getStringExtra("VIDEO_CROP_OUTPUT_PATH"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Wine/Watermark_Removed"), out.getParentFile());

        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, cropIntent).setup().get();
        assertEquals(Uri.fromFile(copy), crop.player.player.getCurrentMediaItem().playbackProperties.uri);
        crop.findViewById(R.id.play).performClick();
        assertTrue(crop.playRequested && crop.player.isPlaying());
        assertEquals(View.INVISIBLE, crop.playIcon.getVisibility());
        // Tapping the video itself pauses: both the request flag and the player stop.
        crop.findViewById(R.id.videoView).performClick();
        assertFalse(crop.playRequested || crop.player.isPlaying());

        crop.findViewById(R.id.viewExportText).performClick();
        // Polls for at most 600 × 50 ms = 30 s; sleeping leaves time for the export, and idling
        // runs whatever it has posted to the main looper.
        for (int i = 0; i < 600 && !crop.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // A tenth off every side of the 180x320 sample: 144x256, still 2 s long.
        String info = Samples.probe(out, "stream=width,height:format=duration");
        // The pattern takes width, height and a duration beginning 2.0, separated by whitespace,
        // and shows info on failure.
        assertTrue(info, info.matches("144\\s+256\\s+2\\.0\\d*"));
    }
}
