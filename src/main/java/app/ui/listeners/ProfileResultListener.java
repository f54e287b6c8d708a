package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.ActivityUserProfile;

// sets up the profile view again on success
public class ProfileResultListener
		implements com.google.android.gms.tasks.OnSuccessListener<Void> {
	
	// activity
	public final ActivityUserProfile activity;
	
	public ProfileResultListener(
			ActivityUserProfile activity) {
		// init
		this.activity = activity;
	}
	
	/**
	 * Ignores the Void value and rebuilds the profile view each time it is invoked.
	 */
	@Override
	public void onSuccess(Void voided) {
		// update profile view
		activity.setupProfileView();
	}
}
