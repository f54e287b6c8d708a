/*
 * Prepares and starts exporting the Lottie animation to a video file. It parses the template's
 * asset list from the launch extras and swaps cached bitmaps into animationView by asset id. It
 * reads metadata from the template video to size the output and builds the objects held in
 * resourceHolder. A background thread, started one second later, draws each frame onto the Surface
 * from resourceHolder, updates progressBar, then closes and sets assetsLoaded.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AppConfigHolder;
import helper.ads.manager.AdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalVideoEncodeTask  implements Runnable
{
    public final VideoCreateFinalctivity activity;
    
    public FinalVideoEncodeTask(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            // A parse failure is only logged; jsonArray keeps whatever value it held before, and
            // the loop below uses that value.
            this.activity.jsonObject = new JSONObject(this.activity.extras.getString(this.activity.getString(R.string.jsondata)));
            this.activity.jsonArray = new JSONArray(this.activity.jsonObject.getString(this.activity.getString(R.string.assets)));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < this.activity.jsonArray.length(); ++i) {
            try {
                // Each asset entry is reparsed from its string form to read its id; only ids found
                // in cache have their bitmap replaced.
                final String id = new JSONObject(this.activity.jsonArray.get(i).toString()).optString(this.activity.getString(R.string.id));
                if (this.activity.cache.containsKey(id)) {
                    this.activity.animationView.updateBitmap(id, this.activity.cache.get(id));
                }
            }
            catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Playback starts after the bitmaps are swapped in, so the first frames already show them.
        this.activity.animationView.playAnimation();
        final MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        Activity activity;
        File file;
        // Both branches read the template's video (stacked when the name contains "@"), named by
        // the "name" extra.
        if (!this.activity.sourceName.contains("@")) {
            activity = this.activity.activity;
            final String audiopath = AdManager.getVideoPath(activity, this.activity.extras.getString(this.activity.getString(R.string.name)));
            file = new File(audiopath);
        }
        else {
            activity = this.activity.activity;
            final String audiopath = AdManager.getVideoPath(activity, this.activity.extras.getString(this.activity.getString(R.string.name)));
            file = new File(audiopath);
        }
        // The retriever reads the file named by the name extra through a file URI.
        metaRetriever.setDataSource(activity, Uri.fromFile(file));
        // Metadata values come back as strings; maxSeconds keeps whole seconds, so 15600 becomes
        // 15, and a missing value makes parseInt throw NumberFormatException.
        this.activity.maxSeconds = Integer.parseInt(metaRetriever.extractMetadata(9)) / 1000;
        this.activity.videoHeight = Integer.parseInt(metaRetriever.extractMetadata(19));
        this.activity.canvasSize = Integer.parseInt(metaRetriever.extractMetadata(18));
        try { metaRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        Log.d("ddfdkslfjsdkj", "" + this.activity.videoHeight / this.activity.canvasSize);
        // The output file path is built from the namea extra.
        final String s = AdManager.getOutputPath(this.activity.activity, this.activity.extras.getString(this.activity.getString(R.string.namea)));
        final File file2 = new File(s);
        // For a name containing "@", canvasSize is halved before it is passed on, for example 1440
        // becomes 720.
        if (this.activity.sourceName.contains("@")) {
            this.activity.canvasSize /= 2;
        }
        final c.i.b.a.b_2 encoderConfig = new c.i.b.a.b_2("video/avc", 50000000, 5, 20, this.activity.canvasSize, this.activity.videoHeight, file2);
        final int frameCount = this.activity.canvasSize;
        // AppConfigHolder.instance is created here if absent, so its settings exist for the next
        // constructor.
        if (AppConfigHolder.instance == null) {
            AppConfigHolder.instance = new AppConfigHolder();
        }
        final c.i.b.a.a_2 frameSource = new c.i.b.a.a_2(frameCount, AppConfigHolder.instance.settings);
        final h.c.a.a_2 onFinished = new h.c.a.a_2<Object>() {};
        this.activity.resourceHolder = new c.i.b.a.c_2(encoderConfig, frameSource, onFinished);
        // Renders every frame of the animation onto the encoder's input surface.
        final Thread renderThread = new Thread() {
            @Override
            public void run() {
                final c.i.b.a.c_2 resourceHolder = FinalVideoEncodeTask.this.activity.resourceHolder;
                // The loop ends once frameSource.b exceeds frameSource.a. Each pass sets drawable
                // c to frame b and then increments b, so frames from the starting b up to a,
                // inclusive, are drawn.
                while (true) {
                    final c.i.b.a.a_2 frameSource = resourceHolder.b;
                    if (frameSource.b > frameSource.a) {
                        break;
                    }
                    final c.i.b.a.b_2 encoder = resourceHolder.a;
                    frameSource.c.setFrame(frameSource.b);
                    final String valueOf = String.valueOf(frameSource.b);
                    // String.valueOf of an int never returns null, so this block runs on every
                    // pass.
                    if (valueOf != null) {
                        // Percent is b / durationFrames * 100, for example b 45 with durationFrames
                        // "90" gives 50.0, shown as 50. A non-numeric durationFrames throws
                        // NumberFormatException.
                        final String persent = String.valueOf(Float.parseFloat(valueOf) / Float.parseFloat(VideoCreateFinalctivity.instance.durationFrames) * 100.0f);
                        // The bar is reached through the static instance, not through this task's
                        // activity field.
                        if (VideoCreateFinalctivity.instance.progressBar != null) {
                            VideoCreateFinalctivity.instance.progressBar.setProgress((int)Float.parseFloat(persent));
                        }
                    }
                    // b is incremented inside this log call, so removing the line would keep the
                    // loop from ever ending.
                    Log.d("sssss", String.valueOf(++frameSource.b));
                    final com.airbnb.lottie.LottieDrawable currentFrame = frameSource.c;
                    // a(false) is called before each frame is drawn, and a(true) once after the
                    // loop.
                    encoder.a(false);
                    final Surface inputSurface = encoder.f;
                    // lockCanvas(null) locks the whole surface. Unlocking in finally posts the
                    // canvas even when drawing throws, so the next lock can succeed.
                    final Canvas canvas = inputSurface.lockCanvas(null);
                    try {
                        // Clearing to transparent first keeps the previous frame from showing
                        // through transparent parts of the new one.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        currentFrame.draw(canvas);
                    } finally {
                        encoder.f.unlockCanvasAndPost(canvas);
                    }
                }
                final c.i.b.a.b_2 encoder = resourceHolder.a;
                // assetsLoaded, which the export waits on, is set only after the encoder has been
                // closed.
                encoder.a(true);
                encoder.close();
                FinalVideoEncodeTask.this.activity.assetsLoaded = true;
            }
        };
        // new Handler() binds to the looper of the thread running this task, which must have one;
        // the render thread starts 1000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                renderThread.start();
            }
        }, 1000L);
    }
}
