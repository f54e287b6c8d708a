/*
 * Deletes a user's video when the confirm button is clicked. It clears the video's entry under the
 * user's node and under the publish node in the Firebase Realtime Database, deletes the stored
 * file in Firebase Storage, then drops the video from the profile list and restarts the profile
 * activity. The user's key is userEmail with the R.string.comone text replaced by R.string.comtwo.
 * The storage location comes from video.getVideo(); if it cannot be parsed, onClick throws after
 * the database entries are already cleared.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.ActivityUserProfile;
import dalnetra.videostatusmaker.videocutter.model.Video;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.DeleteStorageTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.internal.Util;

// dialog delete confirm
public class VideoDeleteConfirmListener
		implements DialogInterface.OnClickListener {
	
	// user profile activity to access users videos
	public final ActivityUserProfile profileActivity;
	
	// video to be deleted with path
	public final Video video;
	
	/**
	 * The video supplies getRef as the database key and getVideo as the storage location.
	 */
	public VideoDeleteConfirmListener(
			ActivityUserProfile activity,
			Video video) {
		// init
		profileActivity = activity;
		this.video = video;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// firebase root reference
		DatabaseReference databaseReference = FirebaseDatabase.a().b();
		
		// the user's entry for this video
		DatabaseReference videoDBRef = databaseReference
				.h(profileActivity.getString(R.string.users))
				.h(profileActivity.userEmail.replace(
						profileActivity.getString(R.string.comone),
						profileActivity.getString(R.string.comtwo))
				)
				.h(profileActivity.getString(R.string.smallvideos))
				.h(video.getRef());
		
		// remove the entry
		videoDBRef.j(null);
		
		// the published entry for this video
		videoDBRef = FirebaseDatabase.a().b()
				.h(profileActivity.getString(R.string.publish))
				.h(video.getRef());
		
		// remove the entry
		videoDBRef.j(null);
		
		// firebase storage for the default app
		com.google.firebase.FirebaseApp firebaseApp = com.google.firebase.FirebaseApp.getInstance();
		com.google.android.gms.common.internal.Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
		com.google.android.gms.common.internal.Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
		String bucket = firebaseApp.getOptions().getStorageBucket();
		FirebaseStorage firebaseStorage;
		// With no bucket configured, the storage instance is created without a bucket URI, so the
		// bucket match check below is skipped.
		if (bucket == null) {
			firebaseStorage = FirebaseStorage.a(firebaseApp, null);
		} else {
			try {
				// The bucket becomes a gs URL; if Util.b throws UnsupportedEncodingException, it
				// is logged and rethrown as IllegalArgumentException.
				firebaseStorage = FirebaseStorage.a(firebaseApp,
						Util.b("gs://" + firebaseApp.getOptions().getStorageBucket()));
			} catch (UnsupportedEncodingException e) {
				Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
				throw new IllegalArgumentException("The storage Uri could not be parsed.");
			}
		}
		
		// file to delete
		String videoUrl = video.getVideo();
		com.google.android.gms.common.internal.Preconditions.checkArgument(!TextUtils.isEmpty(videoUrl), "location must not be null or empty");
		String lowerUrl = videoUrl.toLowerCase();
		if (!lowerUrl.startsWith("gs://") && !lowerUrl.startsWith("https://")
				&& !lowerUrl.startsWith("http://")) {
			throw new IllegalArgumentException("The storage Uri could not be parsed.");
		}
		StorageReference videoStorageRef;
		try {
			Uri uri = Util.b(videoUrl);
			if (uri == null) {
				throw new IllegalArgumentException("The storage Uri could not be parsed.");
			}
			com.google.android.gms.common.internal.Preconditions.checkNotNull(uri, "uri must not be null");
			String bucketName = firebaseStorage.c_4;
			// Passes when the instance has no bucket name or the parsed uri's authority equals it
			// ignoring case; otherwise an IllegalArgumentException is thrown before any file is
			// deleted.
			com.google.android.gms.common.internal.Preconditions.checkArgument(TextUtils.isEmpty(bucketName)
							|| uri.getAuthority().equalsIgnoreCase(bucketName),
					"The supplied bucketname does not match the storage bucket of the current instance.");
			videoStorageRef = new StorageReference(uri, firebaseStorage);
		} catch (UnsupportedEncodingException e) {
			Log.e("FirebaseStorage", "Unable to parse location:" + videoUrl, e);
			throw new IllegalArgumentException("The storage Uri could not be parsed.");
		}
		
		// delete file
		com.google.android.gms.tasks.TaskCompletionSource<Void> deleteTask = new com.google.android.gms.tasks.TaskCompletionSource<>();
		DeleteStorageTask deleteRunnable = new DeleteStorageTask(videoStorageRef, deleteTask);
		// The delete runs on the scheduler's executor and deleteTask is not observed here, so the
		// list update and restart below do not wait for it or learn whether it failed.
		StorageTaskScheduler.c_4.execute(deleteRunnable);
		
		// remove video from view
		profileActivity.videos.remove(video);
		// The local list changes whatever the storage result is, and the adapter is told after the
		// removal so it redraws without the video.
		profileActivity.videoAdapter.notifyDataSetChanged();
		
		// close dialog
		dialogInterface.cancel();
		
		// reload activity
		profileActivity.startActivity(new Intent(profileActivity,
				ActivityUserProfile.class));
		// A new ActivityUserProfile is started before this one finishes, so the profile screen
		// reloads from scratch.
		profileActivity.finish();
	}
}
