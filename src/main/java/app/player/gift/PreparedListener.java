/*
 * Forwards the media player's prepared event to the wrapped GiftVideoView's onPlayerPrepared;
 * GiftRenderer passes one in when a preparation request is pending.
 */
package app.player.gift;

import android.media.MediaPlayer;

import dalnetra.videostatusmaker.videocutter.newplayer.GiftVideoView;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final GiftVideoView view;

    public PreparedListener(GiftVideoView view) {
        this.view = view;
    }

    // android.media.MediaPlayer.OnPreparedListener
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.view.onPlayerPrepared();
    }
}
