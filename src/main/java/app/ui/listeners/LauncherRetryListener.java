/*
 * Retry button handler for the launch dialog: it dismisses the dialog, shows a long "Please wait"
 * toast, then starts a fresh LaunchController for the owning task's launcher activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.ads.LaunchController;
import dalnetra.videostatusmaker.videocutter.activity.LauncherActivity;

public class LauncherRetryListener
		implements DialogInterface.OnClickListener {
	
	public final LauncherActivity.LaunchTask owner;
	
	public LauncherRetryListener(LauncherActivity.LaunchTask launchTask) {
		// init
		owner = launchTask;
	}
	
	@Override
	public void onClick(
			DialogInterface dialogInterface,
			int i
	) {
		// close dialog
		dialogInterface.dismiss();
		
		// user friendly message on processing
		Toast.makeText(
				owner.launcherActivity,
				"Please wait....",
				Toast.LENGTH_LONG
		).show();
		
		// run launcher process again
		owner.launcherActivity.runOnUiThread(
				new Runnable() {
					// Dialog button callbacks already run on the main thread, so runOnUiThread
					// runs this at once rather than queuing it.
					@Override
					public final void run() {
						new LaunchController(owner.launcherActivity)
								.startLaunch();
					}
				}
		);
	}
}
