package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.ActivityUserProfile;

// sets up the profile view again on success
public class ProfileSuccessListener
		implements com.google.android.gms.tasks.OnSuccessListener<Void> {
	
	// activity
	public final ActivityUserProfile profileActivity;
	
	public ProfileSuccessListener(
			ActivityUserProfile activity) {
		// init
		profileActivity = activity;
	}
	
	/**
	 * The Void value carries nothing; every invocation simply rebuilds the profile view.
	 */
	@Override
	public void onSuccess(Void voided) {
		// update profile view
		profileActivity.setupProfileView();
	}
}
