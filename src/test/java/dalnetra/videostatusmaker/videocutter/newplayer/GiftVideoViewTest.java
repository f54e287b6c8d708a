/*
 * Drives GiftVideoView through one playback cycle under Robolectric: a source is set, the GL
 * renderer's surface and frame callbacks are called by hand on the test thread, and the main
 * looper is idled between steps so the view's posted work runs. Preparing waits for the surface,
 * after which playback starts, pauses, resumes and, past the 2000 ms media duration registered
 * with ShadowMediaPlayer, reaches its end.
 */
package dalnetra.videostatusmaker.videocutter.newplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.player.gift.GiftRenderer;

@RunWith(RobolectricTestRunner.class)
public class GiftVideoViewTest {

    @Test
    public void preparesOnceTheSurfaceExistsThenPlaysPausesAndEnds() {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.fromFile(new File(context.getFilesDir(), "templates/a@b/video.webm"));
        // The host's part: what Android would read from the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(2000, 0));
        GiftVideoView view = new GiftVideoView(context, null);
        // A one-element array lets the lambda record the end callback, since a captured local must
        // be effectively final.
        boolean[] ended = {false};
        view.playbackListener = () -> ended[0] = true;

        view.setVideoSource(context, uri);
        // With no surface yet, only the prepare request is recorded and the state stays IDLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.prepareRequested);
        assertEquals(GiftVideoView.State.IDLE, view.state);

        // GL runs no thread here: the renderer's calls are made the way GLSurfaceView's thread makes them.
        GiftRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        renderer.onSurfaceCreated(null, null);
        assertTrue(view.surfaceAvailable);
        assertNotEquals(0, renderer.programId);
        // Flags a new frame, which onDrawFrame then consumes, clearing the flag.
        renderer.onFrameAvailable(renderer.surfaceTexture);
        renderer.onDrawFrame(null);
        assertFalse(renderer.frameAvailable);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GiftVideoView.State.STARTED, view.state);
        assertTrue(view.mediaPlayer.isPlaying());
        view.stopPlayback();
        assertEquals(GiftVideoView.State.PAUSED, view.state);
        assertFalse(view.mediaPlayer.isPlaying());
        view.startPlayback();
        // 2100 ms outruns the 2000 ms duration by 100 ms, so completion fires; the view falls back
        // to PAUSED and calls the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(GiftVideoView.State.PAUSED, view.state);
        assertTrue(ended[0]);
    }
}
