/*
 * Closes the activity's nameDialog when a view is tapped. It checks isShowing first, so a tap on a
 * dialog that is already closed does nothing.
 */
package app.ui.listeners;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public final class FinalCancelClickListener implements View.OnClickListener
{
    public final VideoCreateFinalctivity activity;
    
    @Override
    public final void onClick(final View view) {
        if (activity.nameDialog.isShowing()) {
            activity.nameDialog.dismiss();
        }
    }
    
    public FinalCancelClickListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
}
