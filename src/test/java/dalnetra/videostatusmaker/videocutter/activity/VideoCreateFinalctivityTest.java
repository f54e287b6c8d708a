/*
 * Robolectric tests for the final create screen. Each test prepares what earlier screens would
 * leave: it unpacks a template, seeds the bitmap cache and the shared Lottie drawable, registers
 * media lengths with the shadow media classes, then launches the activity. The tests then drive
 * export, ffmpeg log progress, and song picking and cutting. `media` must run for every file
 * before the activity reads it, and `pick` hands the real file picker's result back to the
 * activity. Where ffmpeg does real work, the tests wait by advancing the main looper in rounds
 * against a wall-clock deadline.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.arthenica.mobileffmpeg.LogMessage;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;

import app.ads.AppConfigHolder;
import app.ads.BitmapCache;
import app.ui.listeners.FfmpegLogListener;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import helper.ads.manager.AdManager;

/**
 * Native graphics mode gives bitmaps real pixel buffers, so the scaled photos fed to the template
 * and the rendered frames carry actual image content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCreateFinalctivityTest {
    @org.junit.Before
    public void fresh() throws Exception {
        Samples.freshState();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by `open`, and kept as a field so a test can pause the activity while an export is still
     * running.
     */
    private ActivityController<VideoCreateFinalctivity> controller;

    @Test
    public void createRendersTheVideoAndOpensThePlayer() throws Exception {
        VideoCreateFinalctivity activity = open("final");
        // as on a phone, a call that the player's state does not allow throws
        shadowOf(activity.audioPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // The add-name button opens `nameDialog`. Its text is filled and its confirm view clicked,
        // and the assertion shows that confirming dismisses the dialog.
        activity.findViewById(R.id.addnamelogotext).performClick();
        activity.dailogNameEditText.setText("Ann");
        activity.nameDialog.findViewById(R.id.textView2).performClick();
        assertFalse(activity.nameDialog.isShowing());

        activity.findViewById(R.id.viewExportText).performClick();
        Intent next = null;
        boolean left = false;
        // Waits at most 180 s of wall time. Each round advances the main looper by 250 ms of
        // virtual time, sleeps 20 ms so background ffmpeg threads can move on, and checks for a
        // started activity. The loop stops as soon as the player is started or the deadline
        // passes.
        for (long end = System.currentTimeMillis() + 180_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
            // The `left` flag makes the pause happen once, on the first round where the progress
            // text shows rendering. The export must then finish while the activity is paused.
            if (!left && activity.progressText.getText().toString().startsWith("Crafting")) {
                // the user leaves the app while the video is made
                controller.pause();
                left = true;
            }
        }
        assertNotNull("the export never reached 100%", next);
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The result path comes from the `videoPath` extra and must sit directly in the app
        // directory.
        File video = new File(next.getStringExtra("videoPath"));
        assertEquals(new File(AdManager.getAppDirectory()), video.getParentFile());
        assertEquals(2.0, Double.parseDouble(Samples.probe(video, "format=duration")), 0.1);
        // `probe` returns width and height on separate lines, so this expects 180 wide and 320
        // high.
        assertEquals("180\n320", Samples.probe(video, "stream=width,height"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ffmpegTimeLinesBecomeTheProgressAndOnlyExactly100OpensThePlayer() throws Exception {
        VideoCreateFinalctivity activity = open("final");
        activity.findViewById(R.id.viewExportText).performClick();
        // `cutLength` is set after the export click, so percentages are taken against 4 s: a line
        // with time=00:00:01.00 gives 1/4 = 25%.
        activity.cutLength = 4;
        log("frame=   10 fps=0.0 q=28.0 size=       1kB time=00:00:01.00 bitrate=   8.2kbits/s speed=2.1x");
        assertEquals("Crafting Video...(25%)", activity.progressText.getText().toString());
        assertEquals(25, activity.progressBar.getProgress());
        // A line with no time and a 5 s time (125%) both leave the text at 25%, and the dialog
        // stays open with no activity started. Only a time that works out to exactly 100% is
        // accepted.
        log("Stream mapping:");
        log("frame=   50 fps=0.0 q=28.0 size=       1kB time=00:00:05.00 bitrate=   8.2kbits/s speed=2.1x");
        assertEquals("Crafting Video...(25%)", activity.progressText.getText().toString());
        assertTrue(activity.exportDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 4.00 of 4 s is exactly 100%, so the dialog closes, the player starts with the template
        // name, and the screen finishes.
        log("frame=   40 fps=0.0 q=-1.0 Lsize=       2kB time=00:00:04.00 bitrate=   4.1kbits/s speed=2.1x");
        assertFalse(activity.exportDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("final", next.getStringExtra("name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortSongReplacesTheSongAndCancellingALongOneRestoresTheVolume() throws Exception {
        VideoCreateFinalctivity activity = open("final");
        // Sample songs of 5 and 40 seconds are copied to external storage and registered with the
        // shadow media classes.
        File shortSong = song(5), longSong = song(40);
        // The 5 s song needs no trimming: it becomes `audioPath` and the `audioPlayer` source at
        // once, and `watermarkDialog` is never created.
        pick(activity, shortSong);
        assertEquals(shortSong.getPath(), activity.audioPath);
        assertEquals(DataSource.toDataSource(shortSong.getPath()), shadowOf(activity.audioPlayer).getDataSource());
        assertNull(activity.watermarkDialog);

        // The 40 s song opens the trim dialog instead. It shows the file name and a default window
        // of 00:00 to 00:29, and `audioPlayer` is muted to volume 0 meanwhile.
        pick(activity, longSong);
        assertTrue(activity.watermarkDialog.isShowing());
        assertEquals("song40.mp3", ((TextView) activity.watermarkDialog.findViewById(R.id.titles)).getText().toString());
        assertEquals("00:00 to 00:29", ((TextView) activity.watermarkDialog.findViewById(R.id.startpoint)).getText().toString());
        assertEquals(0f, shadowOf(activity.audioPlayer).getLeftVolume(), 0f);
        // Cancel puts the volume back to 1, stops the preview `musicPlayer`, and keeps the earlier
        // short song as `audioPath`.
        activity.watermarkDialog.findViewById(R.id.cancle).performClick();
        assertFalse(activity.watermarkDialog.isShowing());
        assertEquals(1f, shadowOf(activity.audioPlayer).getLeftVolume(), 0f);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.musicPlayer).getState());
        assertEquals(shortSong.getPath(), activity.audioPath);
    }

    @Test
    public void theRangePickedOnALongSongIsCutIntoTheFinalSong() throws Exception {
        VideoCreateFinalctivity activity = open("final");
        pick(activity, song(40));
        View seekbar = activity.watermarkDialog.findViewById(R.id.rangeSeekbar);
        // The seekbar needs a measured 400x40 layout before a touch x can map to a value.
        seekbar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        seekbar.layout(0, 0, 400, 40);
        // The x lies 10/40 of the way along the track inside the padding, which is 10 s into the
        // 40 s song. With no padding this is x = 100.
        float x = seekbar.getPaddingLeft() + 10 / 40f * (400 - seekbar.getPaddingLeft() - seekbar.getPaddingRight());
        seekbar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
        seekbar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The window keeps its 29 s length, 00:10 to 00:39, and the preview plays from about 10
        // 000 ms, within 500 ms.
        assertEquals("00:10 to 00:39", ((TextView) activity.watermarkDialog.findViewById(R.id.startpoint)).getText().toString());
        assertTrue(activity.musicPlayer.isPlaying());
        assertEquals(10_000, activity.musicPlayer.getCurrentPosition(), 500);

        // The cut is expected in the app directory, named after the template, so "final" gives
        // `final.mp3`.
        File cut = new File(AdManager.getAppDirectory(), "final.mp3");
        DataSource cutSource = DataSource.toDataSource(cut.getPath());
        // A one-element array lets the lambda below record a value.
        long[] openedLength = {-1};
        // The host's part from here on: the players open files of 29 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Records the cut file's size at the moment a player opens it. Every source reports 29
            // 000 ms.
            if (source.equals(cutSource)) openedLength[0] = cut.length();
            return new ShadowMediaPlayer.MediaInfo(29_000, 0);
        });
        activity.watermarkDialog.findViewById(R.id.create).performClick();
        // Waits up to 30 s of wall time for `audioPath` to switch to the cut, advancing the looper
        // 100 ms per round.
        for (long end = System.currentTimeMillis() + 30_000; !cut.getPath().equals(activity.audioPath) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        assertEquals(DataSource.toDataSource(cut.getPath()), shadowOf(activity.audioPlayer).getDataSource());
        assertEquals(29.0, Double.parseDouble(Samples.probe(cut, "format=duration")), 0.1);
        // the player opened the whole cut, not a file ffmpeg was still writing
        assertEquals(cut.length(), openedLength[0]);
    }

    /**
     * Feeds one raw ffmpeg line through a `FfmpegLogListener` bound to the activity's static
     * `instance`, then runs `callbackPoller` once. The progress assertions after each call depend
     * on both steps.
     */
    private static void log(String line) {
        new FfmpegLogListener(VideoCreateFinalctivity.instance).apply(new LogMessage(line));
        VideoCreateFinalctivity.callbackPoller.run();
    }

    /** Picks the song in the file picker that Add Music opens (the song is put on the storage first). */
    private void pick(VideoCreateFinalctivity activity, File song) {
        // Add Music starts the picker for a result. The test builds the picker from that exact
        // intent and takes its list as the first child of the content view.
        activity.findViewById(R.id.viewAddMusicText).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(NormalFilePickActivity.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched against the plain file name string, and each match is clicked.
            if (list.getItemAtPosition(i).equals(song.getName())) {
                list.performItemClick(null, i, i);
            }
        }
        // The picker's result code and intent are delivered back as the answer to the original
        // request.
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static File song(int seconds) throws Exception {
        // Files go to Music/songN.mp3. `REPLACE_EXISTING` lets the same length be prepared again
        // without failing.
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song" + seconds + ".mp3");
        song.getParentFile().mkdirs();
        Files.copy(Samples.song(seconds).toPath(), song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        media(song);
        return song;
    }

    /** Unpacks the template where VideoCreateActivity does and enters with what its Export hands on. */
    private VideoCreateFinalctivity open(String name) throws Exception {
        // The template zip is opened with a password built from the template name and extracted
        // into files/temp, where `getTemplatePath` is expected to find it.
        ZipFile zip = new ZipFile(Samples.templateZip(name).getPath());
        zip.setPassword("vsm-" + name);
        zip.extractAll(app.getFilesDir() + "/temp");
        File folder = new File(AdManager.getTemplatePath(app, name));
        // The same UTF-8 `data.json` text serves both as the Lottie composition below and as the
        // `jsondata` extra.
        String json = new String(Files.readAllBytes(new File(folder, "data.json").toPath()), StandardCharsets.UTF_8);
        // DashBoardActivity makes the app folder and copies these two assets into the files folder.
        new File(AdManager.getAppDirectory()).mkdirs();
        copyAsset("watermark.png", AdManager.getWatermarkPath(app));
        copyAsset("name.png", app.getFilesDir() + "/null.png");

        // The sample photo is scaled into two bitmaps: `image_0` at 120x160 and `image_1` at
        // 180x320.
        Bitmap photo = BitmapFactory.decodeFile(Samples.photo().getPath());
        HashMap<String, Bitmap> cache = new HashMap<>();
        cache.put("image_0", Bitmap.createScaledBitmap(photo, 120, 160, false));
        cache.put("image_1", Bitmap.createScaledBitmap(photo, 180, 320, false));
        // Clearing the static instance makes `getInstance` build a new cache, whose map is then
        // replaced with these two entries.
        BitmapCache.instance = null;
        BitmapCache.getInstance().bitmapCache = cache;
        // A Lottie view is built from the template JSON and given the cached bitmaps by id. Its
        // drawable becomes the shared settings object the activity picks up.
        LottieAnimationView previous = new LottieAnimationView(app);
        previous.setComposition(LottieCompositionFactory.fromJsonStringSync(json, null).getValue());
        for (String id : cache.keySet()) {
            previous.updateBitmap(id, cache.get(id));
        }
        AppConfigHolder.instance = new AppConfigHolder();
        AppConfigHolder.instance.settings = (LottieDrawable) previous.getDrawable();

        // Both files must be registered before setup, because the activity reads their lengths
        // while it starts.
        media(new File(folder, "video.webm"));
        media(new File(folder, "song.mp3"));
        Intent intent = new Intent(app, VideoCreateFinalctivity.class).putExtra("jsondata", json).putExtra("name", name)
                .putExtra("zipurl", Samples.templateZip(name).getPath()).putExtra("mp3name", "song.mp3")
                .putExtra("photo", Uri.fromFile(Samples.photo()).toString());
        controller = Robolectric.buildActivity(VideoCreateFinalctivity.class, intent).setup();
        return controller.get();
    }

    private void copyAsset(String asset, String path) throws Exception {
        try (InputStream in = app.getAssets().open(asset)) {
            Files.copy(in, new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The host's part: what Android's media classes would read from the file. */
    private static void media(File file) throws Exception {
        // The probed duration in seconds becomes whole milliseconds, truncated, so "2.04" gives
        // "2040".
        String ms = String.valueOf((int) (Double.parseDouble(Samples.probe(file, "format=duration")) * 1000));
        // Each file is registered both as a plain path and as a file URI string, so either form
        // the activity opens resolves to the same info.
        for (DataSource source : new DataSource[]{DataSource.toDataSource(file.getPath()), DataSource.toDataSource(Uri.fromFile(file).toString())}) {
            // The player gets the length in ms and a 0 ms preparation delay. The retriever gets
            // the same ms under key 9.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(Integer.parseInt(ms), 0));
            ShadowMediaMetadataRetriever.addMetadata(source, 9, ms);
            // Only the `.webm` video gets dimensions: the first probe line goes under key 18 and
            // the second under key 19.
            if (file.getName().endsWith(".webm")) {
                String[] size = Samples.probe(file, "stream=width,height").split("\n");
                ShadowMediaMetadataRetriever.addMetadata(source, 18, size[0]);
                ShadowMediaMetadataRetriever.addMetadata(source, 19, size[1]);
            }
        }
    }
}
