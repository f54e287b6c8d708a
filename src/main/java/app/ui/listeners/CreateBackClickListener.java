/*
 * Makes a tapped view behave like the system back button on VideoCreateActivity by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateActivity;

public final class CreateBackClickListener implements View.OnClickListener
{
    public final VideoCreateActivity activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public CreateBackClickListener(final VideoCreateActivity activity) {
        this.activity = activity;
    }
}
