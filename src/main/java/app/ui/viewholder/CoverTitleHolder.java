/*
 * RecyclerView row holder that finds the cover ImageView and title TextView once, when the row
 * view is created, so binding reuses them instead of searching the view tree again.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalnetra.videostatusmaker.videocutter.R;

public class CoverTitleHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public TextView titleText;

    public CoverTitleHolder(View view) {
        super(view);
        coverImage = (ImageView) view.findViewById(R.id.viewCoverImage);
        titleText = (TextView) view.findViewById(R.id.viewTitleText);
    }
}
