/*
 * RecyclerView row holder that finds the FrameLayout with id fl_adplaceholder once, so binding
 * code can fill it without another lookup.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dalnetra.videostatusmaker.videocutter.R;

public class AdPlaceholderHolder extends RecyclerView.ViewHolder {
    public FrameLayout adPlaceholder;

    public AdPlaceholderHolder(View view) {
        super(view);
        adPlaceholder = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
    }
}
