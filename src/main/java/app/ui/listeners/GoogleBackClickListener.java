/*
 * Makes a tapped view behave like the system back button on Activity_google by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.Activity_google;

public final class GoogleBackClickListener implements View.OnClickListener
{
    public final Activity_google activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public GoogleBackClickListener(final Activity_google activity) {
        this.activity = activity;
    }
}
