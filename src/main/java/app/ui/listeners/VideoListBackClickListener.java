/*
 * Makes a tapped view behave like the system back button on VideoListActivity by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoListActivity;

public final class VideoListBackClickListener implements View.OnClickListener
{
    public final VideoListActivity activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public VideoListBackClickListener(final VideoListActivity activity) {
        this.activity = activity;
    }
}
