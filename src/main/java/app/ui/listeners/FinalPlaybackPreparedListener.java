/*
 * Starts the activity's musicPlayer when a MediaPlayer reports it is prepared; the player passed
 * to the callback is ignored, so musicPlayer starts whichever player became ready.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalPlaybackPreparedListener
		implements MediaPlayer.OnPreparedListener {
	
	public final VideoCreateFinalctivity activity;
	
	public FinalPlaybackPreparedListener(
			VideoCreateFinalctivity activity) {
		// init
		this.activity = activity;
	}

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
		// player is prepared, start the music
		activity.musicPlayer.start();
    }
}
