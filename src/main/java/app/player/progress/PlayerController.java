package app.player.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.k.b.b.e0;
import c.k.b.b.f0;
import c.k.b.b.g_2;
import c.k.b.b.i_2;
import c.k.b.b.j_2;
import c.k.b.b.o0.c0;
import c.k.b.b.q0.c_2;
import c.k.b.b.r0.f_2;
import c.k.b.b.t0.a0;
import c.k.b.b.u0.o;
import c.k.b.b.x;
import c.k.b.b.z;

/**
 * Owns one player and a chain of progress ticks on a Handler. At most one tick is pending, because
 * every schedule cancels the previous one first.
 */
public class PlayerController implements z.b_2, f_2.a_2, o {


    public static final int INTERVAL_MS = 1000;

    public Handler handler;

    public Runnable pendingUpdate;

    public e0 player;


    public PlayerController(Context context) {
        c.k.b.b.s0.o bandwidthMeter = new c.k.b.b.s0.o();
        c.k.b.b.q0.a_2.a_3 adaptiveTrackSelectionFactory = new c.k.b.b.q0.a_2.a_3(bandwidthMeter);
        c_2 trackSelector = new c_2(adaptiveTrackSelectionFactory);
        g_2 loadControl = new g_2();
        i_2 renderersFactory = new i_2(context);
        Looper looper = a0.m();
        c.k.b.b.g0.a_2.a_3 analyticsCollector = new c.k.b.b.g0.a_2.a_3();
        c.k.b.b.s0.f_2 clock = c.g.a.a.c_2.e();
        player = new e0(context, renderersFactory, trackSelector, loadControl, null, clock, analyticsCollector, looper);
        player.setRepeatMode(1);
        player.l();
        // register this as a player event listener
        player.c_4.h.add(this);
        // new Handler() binds to the current thread's Looper, so this constructor must run on a
        // thread that has one. Ticks then run on that thread.
        handler = new Handler();
    }

    public final void cancelProgressUpdate() {
        // The field is not cleared here; removing a tick that already ran or was already removed
        // does nothing.
        Runnable pendingUpdate = this.pendingUpdate;
        if (pendingUpdate != null) {
            handler.removeCallbacks(pendingUpdate);
        }
    }

    /**
     * Each ProgressTick calls back here, so ticks continue until the state becomes 1 or 4. In
     * those states nothing is cancelled or posted, and the chain simply stops.
     */
    public final void scheduleProgressUpdate() {
        long pos = player.getCurrentPosition();
        int playerState = player.U();
        // no updates while idle (1) or ended (4)
        if (playerState != 1 && playerState != 4) {
            long delayMs = INTERVAL_MS;
            // while playing (3), align the next tick to the next full second
            if (player.d0() && playerState == 3) {
                // For example, at 2300 ms the delay is 700. At 2850 it would be 150, which is
                // under the 200 ms floor, so 1150 is used instead.
                delayMs = INTERVAL_MS - (pos % INTERVAL_MS);
                if (delayMs < (INTERVAL_MS / 5)) {
                    delayMs += INTERVAL_MS;
                }
            }
            cancelProgressUpdate();
            pendingUpdate = new ProgressTick(this);
            handler.postDelayed(pendingUpdate, delayMs);
        }
    }

    @Override
    public void l(f0 timeline, Object manifest, int reason) {
        scheduleProgressUpdate();
    }

    @Override
    public void q() {

    }

    @Override
    public void C(c0 trackGroups, c.k.b.b.q0.g_2 trackSelections) {

    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        scheduleProgressUpdate();
    }

    @Override
    public void F(boolean isLoading) {

    }

    @Override
    public void m(int reason) {

    }

    @Override
    public void g(int repeatMode) {
        scheduleProgressUpdate();
    }

    @Override
    public void H(x error) {

    }

    @Override
    public void p() {

    }

    @Override
    public void d(f_2 eventTime, long elapsedRealtimeMs) {

    }

    @Override
    public void c(f_2 eventTime, long seekStartPositionMs) {
        // Rescheduling after the position change realigns the next tick to the new position.
        player.b0(player.o0(), seekStartPositionMs);
        scheduleProgressUpdate();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.W(playWhenReady);
        // Only a false value stops ticks here; passing true posts none.
        if (!playWhenReady) {
            cancelProgressUpdate();
        }
    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void h(f_2 eventTime, long positionMs, boolean isSeeking) {
        player.b0(player.o0(), positionMs);
        scheduleProgressUpdate();
    }

    @Override
    public void f(boolean isLoading) {

    }

    @Override
    public void n(j_2 playbackParameters) {

    }

    public boolean isPlaying() {
        return player.d0();

    }
}
