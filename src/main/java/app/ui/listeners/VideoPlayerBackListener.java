package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoPlayerActivity;

// back button listener for VideoPlayerActivity
public final class VideoPlayerBackListener
		implements View.OnClickListener {
	
	// parent activity
	public final VideoPlayerActivity activity;
	
	public VideoPlayerBackListener(
			VideoPlayerActivity activity) {
		// init
		this.activity = activity;
	}
	
	/**
	 * Forwards the click to onBackPressed so the button behaves like the system back key.
	 */
	@Override
	public final void onClick(View view) {
		// back action
		activity.onBackPressed();
	}
}
