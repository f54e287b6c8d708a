/*
 * On playback completion, marks the wrapped GiftVideoView as PAUSED, then tells its playback
 * listener that playback ended, if a listener is set.
 */
package app.player.gift;

import android.media.MediaPlayer;

import dalnetra.videostatusmaker.videocutter.newplayer.GiftVideoView;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GiftVideoView view;

    public PlaybackCompletionListener(GiftVideoView view) {
        this.view = view;
    }

    // android.media.MediaPlayer.OnCompletionListener
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        GiftVideoView giftVideoView = view;
        // The state changes before the callback, so the listener already sees PAUSED.
        giftVideoView.state = GiftVideoView.State.PAUSED;
        GiftVideoView.PlaybackListener playbackListener = giftVideoView.playbackListener;
        if (playbackListener != null) {
            playbackListener.onPlaybackEnded();
        }
    }
}
