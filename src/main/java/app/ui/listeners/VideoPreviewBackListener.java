package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

// back button listener for VideoPreviewActivity
public final class VideoPreviewBackListener
		implements View.OnClickListener {
	
	// parent activity
	public final VideoPreviewActivity activity;
	
	/**
	 * Holds the activity reference as long as the listener lives, so clicks reach its
	 * onBackPressed.
	 */
	public VideoPreviewBackListener(
			VideoPreviewActivity activity) {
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
