/*
 * Closes the activity's nameDialog when a view is tapped, without checking isShowing; nameDialog
 * must already exist.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalDismissClickListener implements View.OnClickListener
{
    public final VideoCreateFinalctivity activity;
    
    public FinalDismissClickListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.nameDialog.dismiss();
    }
}
