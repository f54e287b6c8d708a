package app.ui.viewholder;

import android.view.View;

import androidx.appcompat.app.AlertController;

import java.util.Objects;

import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.VideoDeleteConfirmListener;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.ActivityUserProfile;
import dalnetra.videostatusmaker.videocutter.model.Video;

/**
 * Opens a confirmation dialog before deleting the video captured at construction.
 */
public class DeleteClickListener  implements View.OnClickListener {

    public final Video video;

    public DeleteClickListener(UserVideoHolder userVideoHolder,Video video) {

        this.video = video;
    }

    @Override
    public void onClick(View view) {
        final Video video = this.video;
        // Depends on the static currentInstance; requireNonNull throws NullPointerException when
        // it is unset.
        final ActivityUserProfile activityUserProfile = ActivityUserProfile.currentInstance;
        Objects.requireNonNull(activityUserProfile);

        b.b.c.f_2.a_2 builder = new b.b.c.f_2.a_2(activityUserProfile);
        AlertController.b_2 params = builder.a;
        params.g = params.a.getText(R.string.warning);
        AlertController.b_2 params2 = builder.a;
        // The dialog is shown on the profile activity. Both answers go to listeners that receive
        // that same activity.
        params2.l = false;
        params2.h = "Yes";
        params2.i = new VideoDeleteConfirmListener(activityUserProfile, video);
        DialogCancelListener videoActivityCancelListener = new DialogCancelListener(activityUserProfile);
        params2.j = "No";
        params2.k = videoActivityCancelListener;
        builder.a().show();
    }
}
