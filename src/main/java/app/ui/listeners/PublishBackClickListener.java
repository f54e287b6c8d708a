/*
 * Makes a tapped view behave like the system back button on Activity_publish by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.Activity_publish;

public final class PublishBackClickListener implements View.OnClickListener
{
    public final Activity_publish activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public PublishBackClickListener(final Activity_publish activity) {
        this.activity = activity;
    }
}
