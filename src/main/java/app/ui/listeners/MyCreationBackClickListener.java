/*
 * Makes a tapped view behave like the system back button on MyCreationActivity by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.MyCreationActivity;

public final class MyCreationBackClickListener implements View.OnClickListener
{
    public final MyCreationActivity activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public MyCreationBackClickListener(final MyCreationActivity activity) {
        this.activity = activity;
    }
}
