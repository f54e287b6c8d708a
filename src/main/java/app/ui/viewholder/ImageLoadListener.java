/*
 * Glide listener for a UserVideoHolder's cover image: on success it sizes the holder's
 * aspect-ratio layout from the bitmap and shows the use-now text, and on failure it stretches that
 * layout to its parent.
 */
package app.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import dalnetra.videostatusmaker.videocutter.widget.view.AspectRatioLayout;

public class ImageLoadListener implements com.bumptech.glide.request.RequestListener {
    public final UserVideoHolder host;

    /**
     * Both methods return false, so Glide still delivers the result or the failure to its target.
     */
    @Override // RequestListener
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap == null) {
            return false;
        }
        // size the layout to the loaded image's aspect ratio
        AspectRatioLayout imageLayout = this.host.imageLayout;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // A 720 by 1280 bitmap stores 720 and 1280 here; requestLayout makes the view measure
        // again with them.
        imageLayout.ratioWidth = width;
        imageLayout.ratioHeight = height;
        imageLayout.requestLayout();
        this.host.useNowText.setVisibility(View.VISIBLE);
        return false;
    }

    @Override // RequestListener
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        UserVideoHolder userVideoHolder = this.host;
        // -1 is MATCH_PARENT for both width and height.
        userVideoHolder.imageLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return false;
    }

    public ImageLoadListener(UserVideoHolder userVideoHolder) {
        this.host = userVideoHolder;
    }
}
