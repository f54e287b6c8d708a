/*
 * Shows the ImageJsonData slots as cards from the photodata layout, each with an image and a plus
 * icon. Binding loads the slot's image path with Glide and shows the plus icon only for slots
 * whose path is null. Tapping a card hands that row's holder to PickImageClickListener, which asks
 * the user for a picture for the slot.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.ImageJsonData;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read live by getItemCount and binding, so its size sets how many cards appear.
     */
    public ArrayList<ImageJsonData> images;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photodata, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageHolder= (ImageViewHolder)holder;
        // Both branches issue the same Glide load. Only the plus icon's visibility depends on
        // whether the path is null: VISIBLE for a null path, GONE otherwise.
        if (images.get(position).getImagePath() == null) {
            com.bumptech.glide.Glide.with(context).load(images.get(position).getImagePath()).into(imageHolder.videoImage);
            imageHolder.plusIcon.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(context).load(images.get(position).getImagePath()).into(imageHolder.videoImage);
            imageHolder.plusIcon.setVisibility(View.GONE);
        }
        ((ImageViewHolder) holder).cardView.setOnClickListener(new PickImageClickListener(this, (ImageViewHolder) holder));
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Looks up the card, the plus icon and the image view once, when the row view is inflated.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView plusIcon;
        public ImageView videoImage;


        /**
         * The ids must exist in the photodata layout, or the fields stay null.
         */
        public ImageViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cv_parent_layout);
            plusIcon = view.findViewById(R.id.iv_plus);
            videoImage = view.findViewById(R.id.iv_video_image);
        }
    }

    public ImageAdapter(Context context, ArrayList<ImageJsonData> images) {

        this.context = context;
        this.images = images;
    }
}
