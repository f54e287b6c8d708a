/*
 * Full-screen progress dialog that shows a blurred version of an image fetched from a URL as its
 * background. The constructor keeps the activity and URL. onCreate inflates the layout and asks
 * Glide for the URL as a bitmap, caching only the original data on disk. When the bitmap arrives,
 * Blurry draws a blurred copy into the background view, and the window is stretched to fill the
 * screen.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import jp.wasabeef.blurry.Blurry;

import java.util.Objects;

import dalnetra.videostatusmaker.videocutter.R;

public final class ImagePreviewDialog extends ProgressDialog {

  public final Activity activity;
  public final String imageUrl;

  public ImagePreviewDialog(final Context context, final int theme, final Activity activity, final String imageUrl) {
    super(context, theme);
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.previewdiloglayout);

    // The activity must be non-null because Glide.with ties the load to its lifecycle; a null here
    // throws before any load starts.
    Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    // Load the image as a bitmap and show a blurred copy as the background
    RequestBuilder request = Glide.with(activity).asBitmap();
    request.load(imageUrl);
    ((RequestBuilder) request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(new com.bumptech.glide.request.target.CustomTarget() {
      @Override
      public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ImageView imageView = findViewById(R.id.background);
        // The blur takes the bitmap's own width and height.
        Blurry.with(activity).from(bitmap).into(imageView);
      }

      @Override
      public void onLoadCleared(Drawable drawable) {
      }

    });

    // This runs after setContentView so the window already has its content, and the dialog then
    // fills the screen in both dimensions whatever the theme's default size.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
  }

}
