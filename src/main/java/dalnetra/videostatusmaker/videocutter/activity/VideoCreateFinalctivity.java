/*
 * Previews a template: a Lottie animation plays over a background video with a looping audio track
 * loaded from the template folder. The background is shown by ExoPlayer or GiftVideoView, chosen
 * by whether the "name" extra contains "@". Picking a track replaces the preview audio directly
 * when it is shorter than 30 seconds. A longer track opens a range dialog whose listeners, with
 * MergeAudioTask, cut a segment from it. Create waits for assetsLoaded, writes an optional "@name"
 * PNG, and renderVideo then runs FFmpeg off the UI thread. The state field ties the lifecycle
 * callbacks together: 1 after a pause so onResume restarts playback, and 3 once rendering has
 * released the preview audio.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.i.b.a.c_2;
import helper.ads.manager.AdManager;
import com.vincent.filepicker.filter.entity.NormalFile;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.ui.listeners.CompositionLoadListener;
import app.ui.listeners.FfmpegCutTask;
import app.ui.listeners.FfmpegLogListener;
import app.ui.listeners.FinalBackClickListener;
import app.ui.listeners.FinalCancelClickListener;
import app.ui.listeners.FinalDismissClickListener;
import app.ui.listeners.FinalPlaybackPreparedListener;
import app.ui.listeners.FinalRangeSeekListener;
import app.ui.listeners.FinalCreateClickListener;
import app.ui.listeners.FinalStopClickListener;
import app.ui.listeners.FinalVideoEncodeTask;
import app.ui.listeners.MediaPlayerPrepareTask;
import app.ui.listeners.RangeTextUpdater;
import app.ads.BitmapCache;
import app.ads.GoogleAdManager;
import app.ads.InterstitialCallback;
import app.ads.AppConfig;
import app.video.editor.player.PlaybackConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.newplayer.GiftVideoView;
import dalnetra.videostatusmaker.videocutter.player.ExoPlayer;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Implements Drawable.Callback with empty bodies, so drawables that use this activity as their
 * callback get no invalidation or scheduling from it.
 */
public class VideoCreateFinalctivity extends AppCompatActivity implements Drawable.Callback {
    public TextView addMusicText;
    /**
     * audioPath is both the preview audio source and the audio input (index 2) of every FFmpeg
     * render; outputPath is replaced with a new timestamped file on each render.
     */
    public String audioPath,outputPath;
    public boolean exporting;
    public Bundle extras;
    public ExoPlayer exoPlayer;
    public GiftVideoView giftView;
    public ImageView overlayView;
    public String sourceName;
    public String imagePath;
    public LottieAnimationView animationView;
    public c_2 resourceHolder;
    public MediaPlayer audioPlayer;
    public Activity activity;
    public EditText dailogNameEditText;
    public ProgressBar progressBar;
    public TextView progressText;
    public Handler handler = new Handler();
    /**
     * 0 at start, 1 after onPause so onResume knows to restart playback, 3 once renderVideo has
     * released audioPlayer.
     */
    public int state;
    public String pickedPath,pickedTitle;
    /**
     * cutLength is the FFmpeg -t value in seconds, set in renderVideo to the smaller of the audio
     * length and maxSeconds.
     */
    public int cutLength,maxLength;
    public MediaPlayer musicPlayer = new MediaPlayer();
    public String nameImagePath;
    public int videoDuration;
    /**
     * The default cut window for a long picked track is 0 to 29 seconds; MergeAudioTask reads
     * startSec and endSec when it runs.
     */
    public int startSec = 0;
    public int endSec = 29;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static VideoCreateFinalctivity instance;
    /**
     * Drives the watermark and name sizes in renderVideo; for example 720 gives sparePart 240, a
     * 240x48 watermark and a 312x53 name image placed at y 58.
     */
    public int canvasSize;
    // The animation's frame count as text, and the source video's height.
    public String durationFrames;
    public int videoHeight;


    /**
     * Callables may be offered from any thread; callbackPoller runs them one by one on the looper
     * that callbackHandler is bound to.
     */
    public static final Queue<Callable> callbackQueue = new ConcurrentLinkedQueue<>();
    /**
     * Static, so it is shared by every instance of the activity and outlives any single one.
     */
    public static final Handler callbackHandler = new Handler();
    // Drains the queued callbacks, then checks again every 250 ms
    public static final Runnable callbackPoller = new Runnable() {
        @Override
        public void run () {
            Callable callable;
            do {
                callable = callbackQueue.poll();
                if (callable!=null) {
                    // Exceptions are dropped, so one failing callable does not stop the rest of
                    // the queue from draining.
                    try { callable.call(); } catch (Exception e) { }
                }
            } while (callable!=null);
            // Re-posts itself, so the poll keeps running until removeCallbacks is called with this
            // runnable.
            callbackHandler.postDelayed(this, 250);
        }
    };

    public JSONObject jsonObject=null;
    public JSONArray jsonArray=null;
    /**
     * Replaced in onCreate by the shared map held in BitmapCache.
     */
    public HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

    public ImageView playButton;
    /**
     * The Create flow rechecks this flag every 500 ms and starts writing and rendering only once
     * it is true.
     */
    public boolean assetsLoaded=false;

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the picker returned nothing, so the animation is restarted from its
        // beginning to resume the preview.
        if(data==null) {
            animationView.cancelAnimation();
            animationView.playAnimation();
        }
        // Request code 7 matches the picker launched from addMusicText.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<NormalFile> dummies = data.getParcelableArrayListExtra("ResultPickFILE");
            pickedPath=dummies.get(0).getPath();

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(dummies.get(0).getPath());
            String dur = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try { mediaMetadataRetriever.release(); } catch (IOException e) { e.printStackTrace(); }
            // The duration metadata is in milliseconds, and integer division gives whole seconds;
            // for example "45900" becomes 45, which takes the range-dialog branch.
            int minutes = Integer.parseInt(dur);
            videoDuration=minutes/1000;
            pickedTitle=dummies.get(0).getName()+getString(R.string.mp3);
            // A short track becomes the preview and render audio right away. A 30-second or longer
            // track is muted in the preview and is loaded into musicPlayer instead.
            if(videoDuration<30){
                // The old player is released and replaced, because setDataSource can only be
                // called once on a fresh or reset player.
                audioPlayer.release();
                audioPlayer =new MediaPlayer();
                try {
                    audioPath=dummies.get(0).getPath();
                    audioPlayer.setDataSource(dummies.get(0).getPath());
                    audioPlayer.setLooping(true);
                    audioPlayer.prepare();
                    // Restarting the animation fires onAnimationStart, which seeks the new track
                    // and starts it together with the video.
                    animationView.cancelAnimation();
                    animationView.playAnimation();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                // Muted rather than released, so the seekTo and start calls in onAnimationStart
                // still act on a live player.
                audioPlayer.setVolume(0f,0f);
                musicPlayer.release();
                musicPlayer = new MediaPlayer();
                try {
                    musicPlayer.setDataSource(dummies.get(0).getPath());
                    musicPlayer.setLooping(true);
                    musicPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The listener is attached after prepare has already returned.
                musicPlayer.setOnPreparedListener(new FinalPlaybackPreparedListener(this));
                AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(activity);
                final View domLayout = getLayoutInflater().inflate(R.layout.layout_dialog_watermark, null);
                CrystalRangeSeekbar rangeSeekbar = domLayout.findViewById(R.id.rangeSeekbar);
                TextView startpoint=domLayout.findViewById(R.id.startpoint);
                TextView titles=domLayout.findViewById(R.id.titles);
                Button create=domLayout.findViewById(R.id.create);
                Button cancle=domLayout.findViewById(R.id.cancle);
                titles.setText(pickedTitle);
                create.setOnClickListener(new FinalCreateClickListener(this));
                cancle.setOnClickListener(new FinalStopClickListener(this));

                rangeSeekbar.g=0;
                rangeSeekbar.e=0;
                rangeSeekbar.h =videoDuration;
                rangeSeekbar.f =videoDuration;
                rangeSeekbar.m=29;
                rangeSeekbar.b();

                // One listener updates the start label while the range is dragged; the other
                // receives the final values.
                rangeSeekbar.setOnRangeSeekbarChangeListener(new RangeTextUpdater(this,startpoint));
                rangeSeekbar.setOnRangeSeekbarFinalValueListener(new FinalRangeSeekListener(this));

                dialogBuilder1.setView(domLayout);
                watermarkDialog = dialogBuilder1.create();
                watermarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so neither the back key nor an outside touch dismisses it; the
                // dialog's own buttons close it.
                watermarkDialog.setCancelable(false);
                watermarkDialog.show();
            }
        }
    }
    public AlertDialog watermarkDialog,nameDialog,exportDialog;


    @Override
    public void onBackPressed() {
        // Lets the dispatcher handle the back action first, then stops the preview audio.
        getOnBackPressedDispatcher().onBackPressed();
        audioPlayer.stop();
    }

    /**
     * Upper bound, in seconds, on the rendered length; renderVideo uses it to cap cutLength.
     */
    public int maxSeconds;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_video_create_final);
        giftView = findViewById(R.id.gift_video_view);

        extras = getIntent().getExtras();
        sourceName=extras.getString("name");
        // The return code of this version query is logged at the end of onCreate.
        int i=FFmpeg.execute(new String[]{"-version"});

        if(AppConfig.getInstance().googleInterEnabled) {
            int Min = 0;
            int Max = 2;
            // nextInt(2) returns 0 or 1, so the delayed calls below are scheduled on about half of
            // the launches, and only when Google interstitials are enabled.
            int num=new Random().nextInt(Max-Min)+Min;
            if(num==1){
                // The progress indicator appears at 3 s and is hidden at 3.7 s, just before the
                // interstitial is shown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AdManager.showProgress(VideoCreateFinalctivity.this);
                    }
                }, 3000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AdManager.hideProgress();
                        // Runs only when an ad object exists and the loaded flag is false; the
                        // reference is cleared afterwards, so one ad object is shown at most once.
                        if (GoogleAdManager.getInstance().ad != null && !GoogleAdManager.getInstance().loaded) {
                            PublisherInterstitialAd inter = GoogleAdManager.getInstance().ad;
                            InterstitialCallback interstitial = new InterstitialCallback();
                            inter.a.a(interstitial);
                            GoogleAdManager.getInstance().ad.a();
                            GoogleAdManager.getInstance().ad = null;
                        }
                    }
                }, 3700);
            }
        }

        activity=this;

        AdManager.showBanner(this, extras.getString("photo"));

        overlayView = this.findViewById(R.id.overlay);

        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setVisibility(View.INVISIBLE);
                animationView.playAnimation();
            }
        });

        // Shares the bitmap map held by BitmapCache instead of keeping the empty map created at
        // construction.
        cache = BitmapCache.getInstance().bitmapCache;
        // Created before the template folder scan below, which calls reset and setDataSource on
        // it.
        audioPlayer =new MediaPlayer();

        findViewById(R.id.viewBackImage).setVisibility(View.VISIBLE);
        findViewById(R.id.viewBackImage).setOnClickListener(new FinalBackClickListener(this));

        ((TextView)findViewById(R.id.viewTitleText)).setText("Edit Video");
        ((TextView)findViewById(R.id.viewExportText)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.viewExportText)).setText("Create");
        ((TextView)findViewById(R.id.viewExportText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exporting = true;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                final View domLayout = getLayoutInflater().inflate(R.layout.creating_dialog, null);

                progressBar = domLayout.findViewById(R.id.viewDownloadProgress);
                progressText = domLayout.findViewById(R.id.viewDownloadProgressText);

                // The label is replaced only while assets are still loading; otherwise the
                // layout's own text shows until renderVideo sets 0%.
                if(!assetsLoaded)
                    progressText.setText("Loading Assets..");

                dialogBuilder.setView(domLayout);
                exportDialog = dialogBuilder.create();
                exportDialog.setCancelable(false);
                exportDialog.show();

                Handler handler = new Handler();

                // Waits until the assets are loaded, then writes the name image and starts rendering
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!assetsLoaded){
                            handler.postDelayed(this, 500);
                        }else if(dailogNameEditText!=null && !dailogNameEditText.getText().toString().equals("")){

                            // A fixed 300x60 ARGB canvas; the text is drawn at size 25 with its
                            // baseline at y 30, starting at x 0.
                            Bitmap mutableBitmap = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(mutableBitmap);
                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            paint.setTextSize(25);
                            paint.setFakeBoldText(true);

                            paint.setShadowLayer(1f, 0f, 0f, Color.BLACK);
                            canvas.drawText("@"+dailogNameEditText.getText().toString(), 0, 30, paint);

                            // nameImagePath is set, and rendering starts, only after the PNG has
                            // been written and the stream closed.
                            File file = new File(AdManager.getWorkDir(activity)+getString(R.string.namepng));
                            try {
                                FileOutputStream fo = new FileOutputStream(file);
                                mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
                                fo.close();
                                nameImagePath=AdManager.getWorkDir(activity)+getString(R.string.namepng);
                                renderVideo();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }else {
                            // With no name entered, the image path points at the file named by
                            // R.string.nullpng in the work directory.
                            nameImagePath=AdManager.getWorkDir(activity)+getString(R.string.nullpng);
                            renderVideo();
                        }
                    }
                }, 500);
            }
        });

        ((TextView)findViewById(R.id.addnamelogotext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(activity);
                final View domLayout = getLayoutInflater().inflate(R.layout.namelogo_layout, null);

                dailogNameEditText=domLayout.findViewById(R.id.editTextTextPersonName);
                // Each tap builds a new dialog and a new EditText, so any text typed earlier is
                // replaced by the prefill.
                dailogNameEditText.setText("  ");
                dialogBuilder1.setView(domLayout);
                nameDialog = dialogBuilder1.create();

                domLayout.findViewById(R.id.cancle).setOnClickListener(new FinalCancelClickListener(VideoCreateFinalctivity.this));
                domLayout.findViewById(R.id.textView2).setOnClickListener(new FinalDismissClickListener(VideoCreateFinalctivity.this));

                // Not cancelable; the two buttons wired above are the dialog's own way to close
                // it.
                nameDialog.setCancelable(false);
                nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                nameDialog.show();
            }
        });

        addMusicText= findViewById(R.id.viewAddMusicText);
        addMusicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses all preview playback and shows the play button before the picker opens;
                // onActivityResult restarts the animation.
                playButton.setVisibility(View.VISIBLE);
                audioPlayer.pause();
                if(!sourceName.contains("@")) {
                    exoPlayer.stopPlayback();
                }else {
                    giftView.stopPlayback();
                }
                Intent intent4 = new Intent(activity, NormalFilePickActivity.class);
                // Limits the picker to one file whose suffix is the R.string.mp3 string.
                intent4.putExtra("MaxNumber", 1);
                intent4.putExtra("Suffix", new String[]{getString(R.string.mp3)});
                startActivityForResult(intent4, 7);
            }
        });

        activity=this;
        instance=this;

        exoPlayer =findViewById(R.id.exoPlayer);
        // Only one of the two video views stays visible, chosen by the same "@" test used
        // throughout the activity.
        if(sourceName.contains("@") ){exoPlayer.setVisibility(View.GONE);}else {giftView.setVisibility(View.GONE);}
        animationView = this.findViewById(R.id.animation);
        if(!sourceName.contains("@")) {
            // When the data extra is present it becomes the data source in ExoPlayer's
            // playbackConfig.
            String data = this.extras.getString(getString(R.string.data));
            if (data != null) {
                PlaybackConfig exoPlayerBuilder = exoPlayer.playbackConfig;
                exoPlayerBuilder.hasDataSource = true;
                exoPlayerBuilder.dataSource = data;
            }
        }
        animationView.setImageAssetsFolder(getString(R.string.images));
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, the audio and the active video view are stopped so the
                // preview halts as a whole until play is tapped.
                playButton.setVisibility(View.VISIBLE);
                audioPlayer.pause();
                if(!sourceName.contains("@")) {
                    exoPlayer.stopPlayback();
                }else {
                    giftView.stopPlayback();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                playButton.setVisibility(View.INVISIBLE);
                // The overlay PNG is optional; when the template folder has none, overlayView
                // keeps its current image.
                File OverlayImage=new File(AdManager.getTemplatePath(activity ,extras.getString(getString(R.string.name)))+getString(R.string.overlaypng));
                if (OverlayImage.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(OverlayImage.getAbsolutePath());
                    overlayView.setImageBitmap(myBitmap);
                }
                // AdManager.clearCache is deferred by 600 ms after the animation starts.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AdManager.clearCache();
                    }
                }, 600);
                if(!sourceName.contains("@")) {
                    // The video source is set again on every animation start, so each replay
                    // restarts the background video.
                    exoPlayer.setVideoSource(activity, Uri.fromFile(new File(AdManager.getVideoPath(activity, extras.getString(getString(R.string.name))))));
                }else {
                    giftView.setVideoSource(activity, Uri.fromFile(new File(AdManager.getVideoPath(activity, extras.getString(getString(R.string.name))))));
                }
                // Each start plays the audio from 500 ms into the track rather than from zero.
                audioPlayer.seekTo(500);
                audioPlayer.start();
                if(!sourceName.contains("@")) {
                    exoPlayer.startPlayback();
                }else {
                    giftView.startPlayback();
                }
            }
        });
        // Each onCreate posts the static poller again, in place of the chain an earlier instance
        // started.
        callbackHandler.removeCallbacks(callbackPoller);
        callbackHandler.postDelayed(callbackPoller, 250);
        File[] listFile;
        // Each file whose path ends with the R.string.mp3 suffix is loaded in turn after a reset,
        // so with several matches the last one listed becomes audioPath.
        listFile = new File(AdManager.getTemplatePath(activity, extras.getString(getString(R.string.name)))).listFiles();
        for (int y = 0; y < listFile.length; y++) {
            if (listFile[y].getAbsolutePath().endsWith(getString(R.string.mp3))) {
                try {
                    audioPath=listFile[y].getAbsolutePath();
                    audioPlayer.reset();
                    audioPlayer.setDataSource(listFile[y].getAbsolutePath());
                    audioPlayer.setLooping(true);
                    audioPlayer.prepare();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Clears the Lottie composition caches and its network cache folder
        Context applicationContext = getApplicationContext();
        com.airbnb.lottie.LottieCompositionFactory.clearCache(applicationContext);

        String jsonString = extras.getString(getString(R.string.jsondata));
        // The animation JSON comes from the extras and is parsed with an empty cache key;
        // CompositionLoadListener receives this activity.
        com.airbnb.lottie.LottieCompositionFactory.fromJsonString(jsonString, "").addListener(new CompositionLoadListener(this));

        // FinalVideoEncodeTask runs one second after onCreate finishes posting.
        new Handler().postDelayed(new FinalVideoEncodeTask(this), 1000);
        Log.d("trrrrrrrrr===","----------------------"+i);
    }

    @Override
    public void onPause () {
        super.onPause();
        // In state 3 the audio player is released here. In any other state the activity marks
        // state 1 and pauses audio, music, video and animation.
        if (state == 3) {
            audioPlayer.release();
        } else {
            state = 1;
            if (audioPlayer != null) {
                boolean playing = audioPlayer.isPlaying();
                if (playing == true) {
                    audioPlayer.pause();
                }
            }
            musicPlayer.pause();
            if(!sourceName.contains("@")) {
                // Only a STARTED player is paused, and its state is changed to PAUSED to match.
                if (exoPlayer.mediaPlayer != null) {
                    if (exoPlayer.state == ExoPlayer.State.STARTED) {
                        exoPlayer.mediaPlayer.pause();
                        exoPlayer.state = ExoPlayer.State.PAUSED;
                    }
                }
            }else {
                if (giftView.mediaPlayer != null) {
                    if (giftView.state == GiftVideoView.State.STARTED) {
                        giftView.mediaPlayer.pause();
                        giftView.state = GiftVideoView.State.PAUSED;
                    }
                }
            }
            animationView.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts only after a pause recorded state 1; the audio starts again from
        // position 0.
        if (state == 1) {
            audioPlayer.seekTo(0);
            audioPlayer.start();
            musicPlayer.start();
            if (!sourceName.contains("@")) {
                exoPlayer.startPlayback();
            } else {
                giftView.startPlayback();
            }
            animationView.playAnimation();
        }

        try {
            // The FFmpeg log callback is set again on each resume, pointing at this activity.
            Config.enableLogCallback(new FfmpegLogListener(this));
        } catch (Exception e) {
            System.out.println("----=----"+e.getMessage());
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resourceHolder = null;
        // Both players are released when the activity is destroyed.
        audioPlayer.release();
        musicPlayer.release();
    }


    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }

    public final void renderVideo(){
        // Preview audio and video are stopped before the encode thread starts. The progress text
        // is set only once here, at 0%. State 3 keeps onPause and onResume off the released player.
        audioPlayer.release();
        state = 3;
        if(!sourceName.contains("@") ){exoPlayer.stopPlayback();}else {giftView.stopPlayback();}
        animationView.cancelAnimation();
        progressText.setText("Crafting Video..."+"0%");
        Thread two = new Thread(new Runnable() {
            public void run() {
                String sourcePath, videoPath, watermarkPath;

                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // The render length follows the current audioPath; for example an 18-second track
                // with maxSeconds 30 gives cutLength 18.
                mediaMetadataRetriever.setDataSource(audioPath);
                String dur = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try { mediaMetadataRetriever.release(); } catch (IOException e) { e.printStackTrace(); }
                int minutes = Integer.parseInt(dur);
                int audioDuration=minutes/1000;

                if(audioDuration<maxSeconds)
                    cutLength=audioDuration;
                else
                    cutLength=maxSeconds;

                sourcePath=AdManager.getOutputPath(activity, extras.getString(getString(R.string.name)));
                if(!sourceName.contains("@") ){videoPath=AdManager.getVideoPath(activity, extras.getString(getString(R.string.name)));}else {videoPath=AdManager.getVideoPath(activity, extras.getString(getString(R.string.name)));}
                watermarkPath=AdManager.getWatermarkPath(activity);
                // Integer division: a canvasSize of 1000 gives a watermark 333 wide and 66 high,
                // which is placed at y 15, with the name image below it at y 76.
                int sparePart=canvasSize/3;
                int wat_wid=Integer.parseInt(String.valueOf(sparePart));
                int wat_hei=Integer.parseInt(String.valueOf(wat_wid/5));
                int wat_hei_pos=wat_hei+10;

                int name_hei=wat_hei+5;
                // sparePart*1.3 is a double; its string is parsed as a float and truncated, so 240
                // becomes 312.
                int name_wid=(int)Float.parseFloat(String.valueOf(sparePart*1.3));

                // Both branches overlay the template video on input 0 and then add the watermark
                // at (10,15) and the name image at (14, wat_hei+10). They drop the first 0.3 s,
                // reset timestamps and take audio from input 2, with -t bounding the output
                // length.
                if(!sourceName.contains("@")) {
                    outputPath= AdManager.getAppDirectory()+"/wine_" + System.currentTimeMillis() + ".mp4";
                    FFmpeg.execute(new String[]{"-i", sourcePath, getString(R.string.cpoyvideo), getString(R.string.lib),

                            "-i", videoPath,
                            "-i", audioPath,
                            "-stream_loop", "-1", "-i", watermarkPath,
                            "-i", nameImagePath,
                            "-filter_complex", "[0:v][1:v]overlay[h];[3:v]scale="+wat_wid+":"+wat_hei+"[rt];[h][rt]overlay=10:15[t];[4:v]scale="+name_wid+":"+name_hei+"[kk];[t][kk]overlay=14:"+wat_hei_pos+"[r];[r]trim=start=0.3,setpts=PTS-STARTPTS",
                            "-map", "2:a", getString(R.string.codecc), getString(R.string.libr), "-crf", "18", "-preset", "ultrafast",
                            "-t", String.valueOf(cutLength), "-y",
                            outputPath});
                }else {
                    outputPath= AdManager.getAppDirectory()+"/wine_" + System.currentTimeMillis() + ".mp4";

                    // The "@" template video stores color in its left half and a mask in its right
                    // half. The right half is turned into grayscale luma and merged as alpha onto
                    // the left half. scale2ref then sizes input 0 to match before the overlay.
                    FFmpeg.execute(new String[]{"-i", sourcePath,
                            "-i", videoPath,
                            "-i", audioPath,
                            "-stream_loop", "-1", "-i", watermarkPath,
                            "-i", nameImagePath,
                            "-filter_complex", "[1]split[a][b];[a]crop=iw/2:ih:0:0[color];[b]crop=iw/2:ih:iw/2:0[tmp];[tmp]format=yuv420p,geq='lum(X,Y)',hue=s=0[mask];[color][mask]alphamerge[vTop];[0][vTop]scale2ref[ua][vTop];[ua][vTop]overlay[h];[3:v]scale="+wat_wid+":"+wat_hei+"[rt];[h][rt]overlay=10:15[t];[4:v]scale="+name_wid+":"+name_hei+"[kk];[t][kk]overlay=14:"+wat_hei_pos+"[r];[r]trim=start=0.3,setpts=PTS-STARTPTS",
                            "-map", "2:a", getString(R.string.codecc), getString(R.string.libr), "-crf", "18", "-preset", "ultrafast",
                            "-t", String.valueOf(cutLength), "-y",
                            outputPath});

                }
            }
        });
        // FFmpeg.execute blocks, so the encode runs on this thread to keep the UI thread free.
        two.start();


    }

    /**
     * Cuts the picked long track to the chosen window in the background, then prepares playback of
     * the result.
     */
    public class MergeAudioTask extends AsyncTask<Void, Void, Void> {
        public final VideoCreateFinalctivity activity = VideoCreateFinalctivity.this;

        @Override
        public Void doInBackground(Void... params) {
            String startPoint="0";
            String endPoint="0";
            // The cut output goes to the R.string.finalmp3 file in the app directory.
            String mp3Path= AdManager.getAppDirectory()+getString(R.string.finalmp3);
            startPoint=String.valueOf(startSec);
            endPoint=String.valueOf(endSec);
            String coin_pick_path=pickedPath;

            // doInBackground waits for the cut, so onPostExecute opens the finished file.
            Thread two = new Thread(new FfmpegCutTask(this,mp3Path));
            two.start();
            try { two.join(); } catch (InterruptedException e) { e.printStackTrace(); }
            return null;
        }
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Preparing the cut file is delayed one second after the cut thread has finished.
            new Handler().postDelayed(new MediaPlayerPrepareTask(this), 1000);
        }
    }


}
