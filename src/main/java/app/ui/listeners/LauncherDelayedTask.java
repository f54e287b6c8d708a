/*
 * Runnable that, when run, builds a new LaunchController for the owning task's launcher activity
 * and starts the launch sequence.
 */
package app.ui.listeners;

import app.ads.LaunchController;
import dalnetra.videostatusmaker.videocutter.activity.LauncherActivity;

public class LauncherDelayedTask
		implements Runnable {
	
	public final LauncherActivity.LaunchTask owner;
	
	public LauncherDelayedTask(LauncherActivity.LaunchTask launchTask) {
		// init
		owner = launchTask;
	}
	
	@Override
	public final void run() {
		// run launcher process
		new LaunchController(owner.launcherActivity).startLaunch();
	}
}
