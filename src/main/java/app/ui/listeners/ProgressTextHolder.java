package app.ui.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

// progress objects encapsulated for usage on VideoPreviewActivity
public class ProgressTextHolder
		implements c.h.c_2 {
	
	// text view and progress bar
	public final TextView textView;
	public final ProgressBar progressBar;
	
	
	/**
	 * The activity argument is ignored; only the text view and progress bar are kept.
	 */
	public ProgressTextHolder(
			VideoPreviewActivity activity,
			TextView textView,
			ProgressBar progressBar
	) {
		// init
		this.textView = textView;
		this.progressBar = progressBar;
	}
	
	/**
	 * Shows the downloaded share in percent; an unknown total shows 0.
	 */
	@Override
	public void a(long currentBytes, long totalBytes) {
		int percent = totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0;
		progressBar.setProgress(percent);
		textView.setText("Downloading... " + percent + "%");
	}
}
