/*
 * RecyclerView row holder that finds the NativeAdLayout from the Facebook ads SDK, with id
 * native_ad_container, once when the row view is created.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

import dalnetra.videostatusmaker.videocutter.R;

public class NativeAdHolder extends RecyclerView.ViewHolder {
    public NativeAdLayout nativeAdContainer;

    public NativeAdHolder(View view) {
        super(view);
        nativeAdContainer = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
    }
}
