/*
 * Handles a tap on a video's delete control by asking for confirmation in a dialog on the current
 * ActivityUserProfile that the user cannot dismiss without choosing. Yes hands the activity and
 * video to VideoDeleteConfirmListener, and No goes to DialogCancelListener.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.VideoDeleteConfirmListener;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.ActivityUserProfile;
import dalnetra.videostatusmaker.videocutter.model.Video;

public class DeleteClickListener  implements View.OnClickListener {

    public final Video video;

    public DeleteClickListener(UserVideoHolder userVideoHolder,Video video) {

        this.video = video;
    }

    @Override
    public void onClick(View view) {
        final Video video = this.video;
        // Read from a static field at click time; if it is null, requireNonNull throws
        // NullPointerException before any dialog is built.
        final ActivityUserProfile activityUserProfile = ActivityUserProfile.currentInstance;
        Objects.requireNonNull(activityUserProfile);

        AlertDialog.Builder builder = new AlertDialog.Builder(activityUserProfile);
        builder.setMessage(R.string.warning);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new VideoDeleteConfirmListener(activityUserProfile, video));
        DialogCancelListener videoActivityCancelListener = new DialogCancelListener(activityUserProfile);
        builder.setNegativeButton("No", videoActivityCancelListener);
        builder.create().show();
    }
}
