/*
 * A download listener that closes the progress dialog in both outcomes. On success it opens the
 * template, and on failure it shows a long toast with the error message.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

public class VideoPreviewCallback implements OnDownloadListener
{
    public final VideoPreviewActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    
    public VideoPreviewCallback(final VideoPreviewActivity activity, final androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // The template zip is complete: close the dialog and open the editor on it.
    @Override
    public void onDownloadComplete() {
        dialog.dismiss();
        activity.openTemplate();
    }

    @Override
    public void onError(Error error) {
        dialog.dismiss();
        // The toast text is the message of the error's connection exception.
        Toast.makeText(activity, "Download failed: " + error.getConnectionException().getMessage(), Toast.LENGTH_LONG).show();
    }
}
