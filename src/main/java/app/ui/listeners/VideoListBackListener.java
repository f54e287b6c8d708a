package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoListActivity;

// back button listener for VideoListActivity
public final class VideoListBackListener
		implements View.OnClickListener {
	
	// parent activity
	public final VideoListActivity activity;
	
	/**
	 * Keeps the activity so each click forwards to its onBackPressed, like the system back key.
	 */
	public VideoListBackListener(
			VideoListActivity activity) {
		// init
		this.activity = activity;
	}
	
	// click event to activate back action
	@Override
	public final void onClick(View view) {
		// back action
		activity.onBackPressed();
	}
}
