/*
 * Makes a tapped view behave like the system back button on VideoCreateFinalctivity by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public final class FinalBackClickListener implements View.OnClickListener
{
    public final VideoCreateFinalctivity activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public FinalBackClickListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
}
