/*
 * Makes a tapped view behave like the system back button on FeedbackActivity by calling its
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.FeedbackActivity;

public final class FeedbackBackClickListener implements View.OnClickListener
{
    public final FeedbackActivity activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
    
    public FeedbackBackClickListener(final FeedbackActivity activity) {
        this.activity = activity;
    }
}
