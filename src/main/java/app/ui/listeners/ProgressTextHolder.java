package app.ui.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

// progress objects encapsulated for usage on VideoPreviewActivity
public class ProgressTextHolder
		implements OnProgressListener {
	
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
	public void onProgress(Progress progress) {
		int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
		progressBar.setProgress(percent);
		textView.setText("Downloading... " + percent + "%");
	}
}
