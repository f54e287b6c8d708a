/*
 * Ends the final preview and starts the merge: it drops pending handler callbacks, stops the
 * music, closes the watermark dialog, shows an ad, then starts the activity's MergeAudioTask.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdHelper;
import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalCreateClickListener
		implements View.OnClickListener {
	
	public final VideoCreateFinalctivity activity;
	
	public FinalCreateClickListener(
			VideoCreateFinalctivity activity) {
		// init
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// clear pending handler callbacks
		activity.handler.removeCallbacksAndMessages(null);
		
		// stop the music
		activity.musicPlayer.stop();
		
		// close dialog
		activity.watermarkDialog.dismiss();
		
		// The ad call comes before the merge task is created, so it happens on every click that
		// starts a merge.
		AdHelper.showAd(activity.activity);
		
		// run the task
		activity.new MergeAudioTask()
				.execute();
	}
}
