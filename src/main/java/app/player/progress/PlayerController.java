/*
 * Builds an ExoPlayer instance and keeps a self-renewing progress tick going on a Handler while
 * playback is neither idle nor ended. Player callbacks for timeline, state and repeat-mode
 * changes, and the time-bar scrub start and stop, all call scheduleProgressUpdate. That method
 * cancels any queued tick and posts a new ProgressTick. When the tick runs, it calls
 * scheduleProgressUpdate again, so the chain continues until the state check fails or
 * setPlayWhenReady(false) removes it. handler and pendingUpdate are the shared state; ProgressTick
 * reaches them through its owner. The remaining listener callbacks have empty bodies.
 */
package app.player.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

public class PlayerController implements Player.EventListener, TimeBar.OnScrubListener, VideoListener {


    /**
     * Base tick period in milliseconds. It is also the unit the position is aligned to, and
     * INTERVAL_MS / 5 = 200 ms is the smallest gap allowed before the tick is pushed one period
     * later.
     */
    public static final int INTERVAL_MS = 1000;

    public Handler handler;

    /**
     * The one tick currently posted, or null before the first schedule. It is not reset after it
     * runs or is cancelled, so a later cancel may target a callback that already ran, and that
     * removal then has no effect.
     */
    public Runnable pendingUpdate;

    public SimpleExoPlayer player;


    public PlayerController(Context context) {
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // The player's looper is the calling thread's looper if it has one, otherwise the main
        // looper.
        Looper looper = Util.getCurrentOrMainLooper();
        com.google.android.exoplayer2.analytics.AnalyticsCollector analyticsCollector = new com.google.android.exoplayer2.analytics.AnalyticsCollector(com.google.android.exoplayer2.util.Clock.DEFAULT);
        com.google.android.exoplayer2.upstream.BandwidthMeter clock = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.getSingletonInstance(context);
        player = new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(clock).setAnalyticsCollector(analyticsCollector).setLooper(looper).build();
        // The player reports events to this object, which drives the tick scheduling below.
        player.setRepeatMode(1);
        // register this as a player event listener
        player.addListener(this);
        // The no-argument Handler binds to the constructing thread's looper, so every tick runs on
        // that thread. Constructing this on a thread without a Looper throws.
        handler = new Handler();
    }

    public final void cancelProgressUpdate() {
        // The field is copied to a local so the null check and the removal use the same reference.
        Runnable pendingUpdate = this.pendingUpdate;
        if (pendingUpdate != null) {
            handler.removeCallbacks(pendingUpdate);
        }
    }

    public final void scheduleProgressUpdate() {
        // The position is read before the state check, but it is only used for alignment while
        // playing.
        long pos = player.getCurrentPosition();
        int playerState = player.getPlaybackState();
        // no updates while idle (1) or ended (4)
        if (playerState != 1 && playerState != 4) {
            // While paused or buffering, the delay stays a flat 1000 ms with no alignment.
            long delayMs = INTERVAL_MS;
            // while playing (3), align the next tick to the next full second
            if (player.getPlayWhenReady() && playerState == 3) {
                // Example: at position 2350 ms the delay is 1000 - 350 = 650 ms, so the tick lands
                // at 3000. At 2900 ms the delay would be 100, which is under 200, so it becomes
                // 1100 and the tick lands at 4000 rather than almost at once.
                delayMs = INTERVAL_MS - (pos % INTERVAL_MS);
                if (delayMs < (INTERVAL_MS / 5)) {
                    delayMs += INTERVAL_MS;
                }
            }
            // Many events call this method, so cancelling first keeps at most one tick queued.
            cancelProgressUpdate();
            pendingUpdate = new ProgressTick(this);
            handler.postDelayed(pendingUpdate, delayMs);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        scheduleProgressUpdate();
    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        scheduleProgressUpdate();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        scheduleProgressUpdate();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onScrubMove(TimeBar eventTime, long elapsedRealtimeMs) {

    }

    @Override
    public void onScrubStart(TimeBar eventTime, long seekStartPositionMs) {
        // Seeks within the current window to the position where the scrub began, then re-aligns
        // the tick to that position.
        player.seekTo(player.getCurrentWindowIndex(), seekStartPositionMs);
        scheduleProgressUpdate();
    }

    /**
     * Passing false also removes the queued tick. Passing true posts nothing here; a tick is
     * posted only when one of the callbacks above next calls scheduleProgressUpdate.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        if (!playWhenReady) {
            cancelProgressUpdate();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onScrubStop(TimeBar eventTime, long positionMs, boolean isSeeking) {
        // The final scrub position is applied the same way as the start position, in the current
        // window.
        player.seekTo(player.getCurrentWindowIndex(), positionMs);
        scheduleProgressUpdate();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Reports only the play-when-ready flag, so it returns true while buffering, or while idle or
     * ended if that flag is set.
     */
    public boolean isPlaying() {
        return player.getPlayWhenReady();

    }
}
