/*
 * Cancels the dialog whose button was clicked; the profile activity passed to the constructor is
 * not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dalnetra.videostatusmaker.videocutter.activity.ActivityUserProfile;

// dialog cancel
public class DialogCancelListener
		implements DialogInterface.OnClickListener {
	
	public DialogCancelListener(ActivityUserProfile activity) {
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// close dialog
		dialogInterface.cancel();
	}
}
