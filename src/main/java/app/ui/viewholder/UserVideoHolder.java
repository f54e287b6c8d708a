/*
 * RecyclerView row holder for a user video that looks up its child views once at creation;
 * ImageLoadListener later resizes imageLayout and reveals useNowText through it.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.widget.view.AspectRatioLayout;

public class UserVideoHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    /**
     * ImageLoadListener sets its ratio from the loaded cover bitmap, or stretches it to its parent
     * when loading fails.
     */
    public AspectRatioLayout imageLayout;
    public ImageView coverImage;
    public ImageView deleteButton;
    public TextView useNowText;
    public CircleImageView userImage;

    public UserVideoHolder(View view) {
        super(view);
        coverImage = (ImageView) view.findViewById(R.id.viewCoverImage);
        nameText = (TextView) view.findViewById(R.id.names);
        userImage = (CircleImageView) view.findViewById(R.id.user_image);
        deleteButton = (ImageView) view.findViewById(R.id.delete);
        imageLayout = (AspectRatioLayout) view.findViewById(R.id.viewImageLayout);
        useNowText = (TextView) view.findViewById(R.id.viewUseNowText);
    }
}
