package app.ui.listeners;

import android.widget.Toast;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

/**
 * Holds the preview activity and the dialog it was created with.
 */
public class VideoPreviewCallback implements c.h.b_2
{
    public final VideoPreviewActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    
    public VideoPreviewCallback(final VideoPreviewActivity activity, final androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // The template zip is complete: close the dialog and open the editor on it.
    @Override
    public void a() {
        dialog.dismiss();
        activity.openTemplate();
    }

    @Override
    public void b(Exception error) {
        dialog.dismiss();
        Toast.makeText(activity, "Download failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
