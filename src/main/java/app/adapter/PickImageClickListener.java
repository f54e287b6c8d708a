package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateActivity;

public class PickImageClickListener implements View.OnClickListener {
    public final ImageAdapter.ImageViewHolder holder;
    @Override
    public void onClick(View v) {
         // Read at click time rather than bind time, so it follows the holder if rows have
         // shifted. It is NO_POSITION (-1) when the holder is no longer bound.
         final int position = holder.getAdapterPosition();
        VideoCreateActivity.instance.animationView.cancelAnimation();
        // Which player is stopped depends on whether userName contains "@": without it exoPlayer
        // stops, with it giftVideo stops.
        if (!VideoCreateActivity.instance.userName.contains("@")) {
            VideoCreateActivity.instance.exoPlayer.stopPlayback();
        } else {
            VideoCreateActivity.instance.giftVideo.stopPlayback();
        }

        VideoCreateActivity.instance.audioPlayer.pause();
        VideoCreateActivity.instance.selectedIndex = position;

        try {
            VideoCreateActivity.instance.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 55);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(VideoCreateActivity.instance, "Failed to get image", Toast.LENGTH_SHORT).show();
        }

    }

    public PickImageClickListener(ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }
}
