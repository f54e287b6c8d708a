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

import c.e.a.g_2;

import g.a.a.a_2;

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

    // Fails at once with this message when activity is null, before any load is started.
    Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    // Load the image as a bitmap and show a blurred copy as the background
    g_2 request = c.e.a.b_2.b(activity).h.b(activity).i();
    request.y(imageUrl);
    ((g_2) request.e(c.e.a.l.u.k_2.c_4)).v(new c.e.a.p.h.c_2() {
      @Override
      public void b(Object resource, c.e.a.p.i.d_2 transition) {
        // The request loads a bitmap, so the resource can be cast without a check.
        Bitmap bitmap = (Bitmap) resource;
        // A throwaway view gives the context that supplies resources for the drawable.
        View v = new View(activity);
        v.setTag(g.a.a.b_2.a);
        Context context = v.getContext();
        a_2 blurOption = new a_2();
        // Looked up in the callback, which runs after setContentView has inflated the layout.
        ImageView imageView = findViewById(R.id.background);
        // The blur option fields take the bitmap's own width and height before H is called.
        blurOption.a = bitmap.getWidth();
        blurOption.b = bitmap.getHeight();
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), c.m.a.d_2.H(imageView.getContext(), bitmap, blurOption)));
      }

      @Override
      public void f(Drawable drawable) {
      }

    });

    // Full width and height so the blurred background covers the whole screen.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
  }

}
