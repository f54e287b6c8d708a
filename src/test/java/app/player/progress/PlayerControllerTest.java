/*
 * Checks the progress ticks of PlayerController. Scheduling with nothing loaded posts nothing.
 * Playing the 2 s sample keeps a ProgressTick queued on the controller's handler and replaces it
 * as each one runs. Once playback ends, the last tick is left unqueued.
 */
package app.player.progress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import dalnetra.videostatusmaker.videocutter.Samples;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

    @Test
    public void ticksWhilePlayingAndNoneWhenIdleOrEnded() throws Exception {
        PlayerController controller = new PlayerController(RuntimeEnvironment.getApplication());
        controller.scheduleProgressUpdate();
        assertNull(controller.pendingUpdate);

        // Repeat off lets the two-second sample reach STATE_ENDED.
        controller.player.setRepeatMode(Player.REPEAT_MODE_OFF);
        controller.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(Samples.video())));
        controller.player.prepare();
        controller.setPlayWhenReady(true);
        waitFor(() -> controller.player.getPlaybackState() == Player.STATE_READY);
        Runnable tick = controller.pendingUpdate;
        assertTrue(tick instanceof ProgressTick && controller.handler.hasCallbacks(tick));
        waitFor(() -> controller.pendingUpdate != tick);
        assertEquals(Player.STATE_READY, controller.player.getPlaybackState());
        assertTrue(controller.handler.hasCallbacks(controller.pendingUpdate));

        waitFor(() -> controller.player.getPlaybackState() == Player.STATE_ENDED);
        Runnable last = controller.pendingUpdate;
        // Three seconds of looper time would run any tick still queued, so an unchanged
        // pendingUpdate shows that none was rescheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(last, controller.pendingUpdate);
        assertFalse(controller.handler.hasCallbacks(last));
    }

    /** The player works on its own thread; the main looper is run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each giving 20 ms of real time to the player thread and 50 ms of
        // main-looper time, which is about 8 s and 20 s in all.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }
}
