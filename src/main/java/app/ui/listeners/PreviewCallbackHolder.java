package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

// holds a callback object for VideoPreviewActivity
public class PreviewCallbackHolder
		implements
		c.h.d_2 {
	
	public final b.b.c.f_2 callback;
	
	/**
	 * The activity argument is not stored; only the callback is kept.
	 */
	public PreviewCallbackHolder(
			VideoPreviewActivity activity,
			b.b.c.f_2 callback
	) {
		// init
		this.callback = callback;
	}
}
