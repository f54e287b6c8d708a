package app.ui.listeners;

import android.view.View;

import core.media.ads.AdManager;
import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalCancelClickListener2
		implements View.OnClickListener {
	
	public final VideoCreateFinalctivity activity;
	
	public FinalCancelClickListener2(
			VideoCreateFinalctivity activity) {
		// init
		this.activity = activity;
	}
	
	/**
	 * Pending callbacks are cleared and music stopped before the task runs, so queued updates
	 * cannot act during processing.
	 */
	@Override
	public void onClick(View view) {
		// clear pending handler callbacks
		activity.uiHandler.removeCallbacksAndMessages(null);
		
		// stop the music
		activity.musicPlayer.stop();
		
		// close dialog
		activity.watermarkDialog.dismiss();
		
		AdManager.showAd(activity.activity);
		
		// run the task
		activity.new ProcessTask()
				.execute();
	}
}
