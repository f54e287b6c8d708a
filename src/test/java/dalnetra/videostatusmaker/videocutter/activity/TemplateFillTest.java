/*
 * Drives the template editor end to end: a preview downloads the template zip, the editor opens on
 * it, a photo is picked and cropped into a slot, and export hands the result to the final screen.
 * Every media file is given a 2 s duration so the players can prepare, and native graphics mode
 * makes bitmap sizes and pixels real enough to check colours and crop sizes. The open helper polls
 * with real sleeps as well as looper idles, so work outside the main looper gets time to finish,
 * and it waits for the photo cover before idling further. The pickAndCrop helper then feeds the
 * picker and crop results back to the editor the way the platform would.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.ads.BitmapCache;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import helper.ads.manager.AdManager;

/**
 * Native graphics let decoded bitmaps report true widths, heights and pixel colours, which the
 * crop and grey checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateFillTest {

    @Before
    public void media() throws Exception {
        Samples.freshState();
        // the host's part: every media file plays for 2 s
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Downloads the template from its preview and opens the editor on it. */
    private VideoCreateActivity open(String name) throws Exception {
        // The extras name the template, its uploader, the preview video, the template zip built
        // for that name, the song file name and the photo used for the cover; each URL is a file:
        // URL to a local sample.
        Intent intent = new Intent().putExtra("name", name).putExtra("user", "uploader")
                .putExtra("videourl", "file:" + Samples.video().getAbsolutePath())
                .putExtra("templateurl", "file:" + Samples.templateZip(name).getAbsolutePath())
                .putExtra("mp3name", "song.mp3").putExtra("photo", "file:" + Samples.photo().getAbsolutePath());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        // Use now starts the download; the loop sleeps 20 ms and drains the looper up to 200
        // times, about 4 s, until the preview starts the editor.
        preview.findViewById(R.id.viewUseNowText).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(preview).getNextStartedActivity();
        }
        assertEquals(VideoCreateActivity.class.getName(), next.getComponent().getClassName());
        // By the time the editor starts, the progress dialog has to be hidden with its text at
        // 100%.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertEquals("Downloading... 100%", ((TextView) progress.findViewById(R.id.viewDownloadProgressText)).getText().toString());
        VideoCreateActivity create = Robolectric.buildActivity(VideoCreateActivity.class, next).setup().get();
        // the blurred photo covers the screen while the template loads
        ImageView cover = AdManager.coverDialog.findViewById(R.id.background);
        // Waits up to about 4 s more, until the cover shows a drawable and jsonText is set.
        for (int i = 0; i < 200 && (cover.getDrawable() == null || create.jsonText == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(cover.getDrawable());
        // 1.5 s of looper time lets the editor finish opening; the first test then finds the cover
        // dialog gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return create;
    }

    /** Picks the photo for the first slot and passes it through the crop screen. */
    private void pickAndCrop(VideoCreateActivity create) throws Exception {
        // A 1000x200 measure and layout creates the view holder for slot 0, which Robolectric
        // would not build without a layout pass.
        create.imageList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        create.imageList.layout(0, 0, 1000, 200);
        create.imageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_parent_layout).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker result carries the sample photo as a file URI, and the editor answers by
        // starting the crop screen.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Samples.photo().getAbsoluteFile())));
        Intent crop = shadowOf(create).getNextStartedActivity();
        // The crop activity is only created, and the result it holds at that point is returned to
        // the editor; the looper is then drained so the editor applies it.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(create).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadOpenFillAndExport() throws Exception {
        VideoCreateActivity create = open("Birthday");
        assertNull(AdManager.coverDialog);
        // The Birthday template has one photo slot, image_0, 120 wide, and one black slot.
        assertEquals(1, create.imageItems.size());
        assertEquals("image_0", create.imageItems.get(0).getName());
        assertEquals(120, create.imageItems.get(0).getWidth());
        assertEquals(1, create.blackItems.size());
        // This template plays its video in exoPlayer with the song looping and the gift view
        // hidden; the video source must be the file AdManager names for this template.
        assertTrue(create.audioPlayer.isLooping());
        assertEquals(View.GONE, create.giftVideo.getVisibility());
        Uri video = Uri.fromFile(new File(AdManager.getVideoPath(create, "Birthday")));
        assertEquals(DataSource.toDataSource(create, video), shadowOf(create.exoPlayer.mediaPlayer).getDataSource());
        Bitmap template = create.bitmapCache.get("image_0");
        // Before any photo is chosen, the pixel at (60, 80) of the slot image must be blue at 255,
        // within 3.
        assertEquals(255, Color.blue(template.getPixel(60, 80)), 3);

        pickAndCrop(create);
        assertNotNull(create.imageItems.get(0).getImagePath());
        // After cropping, the slot has a stored image path and the cache holds a new bitmap for
        // image_0.
        assertNotSame(template, create.bitmapCache.get("image_0"));

        // Export starts the final screen with the template name and JSON that mentions image_0,
        // keeps image_0 in the shared BitmapCache and closes the editor.
        create.findViewById(R.id.viewExportText).performClick();
        Intent export = shadowOf(create).getNextStartedActivity();
        assertEquals(VideoCreateFinalctivity.class.getName(), export.getComponent().getClassName());
        assertEquals("Birthday", export.getStringExtra("name"));
        assertTrue(export.getStringExtra("jsondata").contains("image_0"));
        assertTrue(BitmapCache.getInstance().bitmapCache.containsKey("image_0"));
        assertTrue(create.isFinishing());
    }

    @Test
    public void giftTemplateCropsToTheSlotAndGreysTheBlackSlot() throws Exception {
        VideoCreateActivity create = open("Gift@x");
        // The gift template plays in giftVideo instead, so exoPlayer is hidden.
        assertEquals(View.GONE, create.exoPlayer.getVisibility());
        Uri video = Uri.fromFile(new File(AdManager.getVideoPath(create, "Gift@x")));
        assertEquals(DataSource.toDataSource(create, video), shadowOf(create.giftVideo.mediaPlayer).getDataSource());
        pickAndCrop(create);
        // the 320x240 photo is cropped to the slot's 3:4, then scaled to the slot's 120x160
        Bitmap cropped = BitmapFactory.decodeFile(create.imageItems.get(0).getImagePath());
        // The 240-pixel height is kept and the width becomes 240 × 3 / 4 = 180, giving 180x240;
        // scaling that to 120x160 keeps the 3:4 shape.
        assertEquals(180, cropped.getWidth());
        assertEquals(240, cropped.getHeight());
        Bitmap slot = create.bitmapCache.get("image_0");
        assertEquals(120, slot.getWidth());
        assertEquals(160, slot.getHeight());
        int colour = slot.getPixel(60, 80);
        // The slot pixel must not have equal red, green and blue, so the photo stays in colour
        // there.
        assertFalse(Color.red(colour) == Color.green(colour) && Color.green(colour) == Color.blue(colour));
        // the black slot gets the photo's grey copy at its own size
        Bitmap black = create.bitmapCache.get("image_1");
        // The black slot image is 180x320, and its centre pixel (90, 160) must have red, green and
        // blue within 2 of each other.
        assertEquals(180, black.getWidth());
        assertEquals(320, black.getHeight());
        int grey = black.getPixel(90, 160);
        assertEquals(Color.red(grey), Color.green(grey), 2);
        assertEquals(Color.green(grey), Color.blue(grey), 2);
    }

    @Test
    public void aTemplateThatIsNotThereClosesTheEditor() throws Exception {
        // Only a name that matches no template and a photo are passed; the editor must close
        // itself within about 4 s, show the error toast and leave no cover dialog.
        Intent intent = new Intent().putExtra("name", "Missing").putExtra("photo", "file:" + Samples.photo().getAbsolutePath());
        VideoCreateActivity create = Robolectric.buildActivity(VideoCreateActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && !create.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(create.isFinishing());
        assertEquals("The template could not be opened.", ShadowToast.getTextOfLatestToast());
        assertNull(AdManager.coverDialog);
    }

    @Test
    public void reportCloseSendAndBack() {
        Intent intent = new Intent().putExtra("name", "Birthday").putExtra("user", "uploader")
                .putExtra("videourl", "file:" + Samples.video().getAbsolutePath());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        // The export text on the preview opens the report dialog, and the close icon has to
        // dismiss it.
        preview.findViewById(R.id.viewExportText).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.ivClose).performClick();
        assertFalse(report.isShowing());
        preview.findViewById(R.id.viewExportText).performClick();
        report = ShadowDialog.getLatestDialog();
        // Send dismisses the dialog and starts a mail whose subject ends with the template name
        // and whose body holds the name, then the video URL on the next line.
        report.findViewById(R.id.btnSendReport).performClick();
        assertFalse(report.isShowing());
        Intent mail = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@videostatusmaker.example", mail.getDataString());
        assertEquals("Report: Video Status Maker - Birthday", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Video: Birthday\n" + intent.getStringExtra("videourl"), mail.getStringExtra(Intent.EXTRA_TEXT));
        // Back on the preview finishes it.
        preview.findViewById(R.id.viewBackImage).performClick();
        assertTrue(preview.isFinishing());
    }
}
