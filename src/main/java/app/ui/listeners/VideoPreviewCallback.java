package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.VideoPreviewActivity;

/**
 * Holds the preview activity and the dialog it was created with.
 */
public class VideoPreviewCallback implements c.h.b_2
{
    public final VideoPreviewActivity activity;
    public final b.b.c.f_2 dialog;
    
    public VideoPreviewCallback(final VideoPreviewActivity activity, final b.b.c.f_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
