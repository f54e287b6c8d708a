package app.ui.listeners;

import com.downloader.OnStartOrResumeListener;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

// holds a callback object for VideoPreviewActivity
public class PreviewCallbackHolder
		implements
		OnStartOrResumeListener {
	
	public final androidx.appcompat.app.AlertDialog callback;
	
	/**
	 * The activity argument is not stored; only the callback is kept.
	 */
	public PreviewCallbackHolder(
			VideoPreviewActivity activity,
			androidx.appcompat.app.AlertDialog callback
	) {
		// init
		this.callback = callback;
	}
	
	// the download has started: show its progress dialog
	@Override
	public void onStartOrResume() {
		callback.show();
	}
}
