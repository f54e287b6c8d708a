/*
 * Stops the final preview: it restores audioPlayer to full volume, stops musicPlayer, drops
 * pending handler callbacks, replays the animation and closes the watermark dialog.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalStopClickListener
		implements View.OnClickListener {
	
	public final VideoCreateFinalctivity activity;
	
	public FinalStopClickListener(
			VideoCreateFinalctivity activity
	) {
		// init
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// restore full volume
		activity.audioPlayer.setVolume(1.0f, 1.0f);
		
		// stop the music
		activity.musicPlayer.stop();
		
		// clear pending handler callbacks
		activity.handler
				.removeCallbacksAndMessages(null);
		
		// The running animation is cancelled before playAnimation is called again.
		activity.animationView.cancelAnimation();
		activity.animationView.playAnimation()
		;
		
		// close dialog
		activity.watermarkDialog.dismiss();
	}
}
