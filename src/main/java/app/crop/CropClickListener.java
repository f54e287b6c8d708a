/*
 * Click handler that toggles video playback in the crop activity. It hides the play icon (4 is
 * View.INVISIBLE, so the icon keeps its space), records the requested state as the opposite of the
 * player's current one, then flips play-when-ready the same way.
 */
package app.crop;

import android.view.View;

import dalnetra.videostatusmaker.videocutter.videcrop.VideoCropActivity;

public class CropClickListener implements View.OnClickListener {

    public final VideoCropActivity cropActivity;

    public CropClickListener(final VideoCropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        cropActivity.playIcon.setVisibility(4);
        cropActivity.playRequested = !cropActivity.player.isPlaying();
        if(cropActivity.player.isPlaying()) {

        }
        cropActivity.player.setPlayWhenReady(!cropActivity.player.isPlaying());
    }
}
