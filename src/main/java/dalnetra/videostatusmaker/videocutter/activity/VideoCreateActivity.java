/*
 * Lets the user fill the photo slots of a downloaded template, preview the result and send it on
 * for export. onCreate wires the views and listeners and starts LoadTemplateTask. That task
 * unpacks the template archive in the background, then on the main thread reads the animation
 * JSON, splits its assets into imageItems and blackItems, prepares looping audio and loads the
 * Lottie animation. Picking a photo for a slot leads to a fixed-ratio crop, whose result is drawn
 * into the animation and stored in bitmapCache. Export hands the drawable, the bitmap map and the
 * template extras to VideoCreateFinalctivity. A name containing "@" routes all playback to
 * GiftVideoView, otherwise to ExoPlayer.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieDrawable;
import helper.ads.manager.AdManager;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.ads.AppConfigHolder;
import app.ads.BitmapCache;
import app.adapter.ImageAdapter;
import app.ui.listeners.CreateBackClickListener;
import app.ui.listeners.ImageCompositeTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.ImageJsonData;
import dalnetra.videostatusmaker.videocutter.newplayer.GiftVideoView;
import dalnetra.videostatusmaker.videocutter.player.ExoPlayer;

public class VideoCreateActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the most recently created instance of this activity.
     */
    public static VideoCreateActivity instance;
    public Activity hostActivity;
    public RecyclerView imageList;
    public LottieAnimationView animationView;
    public String jsonText;
    public ImageAdapter imageAdapter;
    public Animator.AnimatorListener animationListener;
    public ArrayList<ImageJsonData> imageItems = new ArrayList<>();
    public ArrayList<ImageJsonData> blackItems = new ArrayList<>();
    /**
     * Maps each asset id to the bitmap drawn into the animation for it; handed to the BitmapCache
     * singleton on export.
     */
    public HashMap<String, Bitmap> bitmapCache;
    public MediaPlayer audioPlayer;
    public ImageView playButton;
    public Bundle extras;
    public ExoPlayer exoPlayer;
    public JSONObject jsonObject = null;
    public JSONArray assetsArray = null;
    /**
     * Index into imageItems of the slot being edited; it must be valid when a picker or crop
     * result arrives, because onActivityResult reads imageItems at this index.
     */
    public int selectedIndex;
    public GiftVideoView giftVideo;
    /**
     * Stays 0 until the first onPause and is never reset, so onResume restarts playback only after
     * the activity has been paused at least once.
     */
    public int pausedFlag = 0;
    public String userName;
    public int selectedWidth;
    public int selectedHeight;
    public ImageView overlayImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri data;
        CropImageOptions cropOptions;
        int max;
        CropImageView.CropResult cropResult = null;
        // A photo picked under request 55 with RESULT_OK (-1) is sent to the crop screen, locked
        // to the slot's aspect ratio. Example: a 1080×1920 slot gives gcd 120, so the ratio is
        // 9:16.
        if (requestCode == 55 && resultCode == -1) {
            data = intent.getData();

            selectedWidth = Math.round(imageItems.get(selectedIndex).getWidth());
            selectedHeight = Math.round(imageItems.get(selectedIndex).getHeight());
            int gcd = BigInteger.valueOf((long) selectedWidth).gcd(BigInteger.valueOf((long) selectedHeight)).intValue();

            int aspectX = selectedWidth / gcd;
            int aspectY = selectedHeight / gcd;
            cropOptions = new CropImageOptions();
            cropOptions.aspectRatioX = aspectX;
            cropOptions.aspectRatioY = aspectY;
            cropOptions.fixAspectRatio = true;
            cropOptions.validate();

            // The crop screen reads the source Uri and options from a bundle nested under
            // CROP_IMAGE_EXTRA_BUNDLE, and its result returns here under request code 203.
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

            startActivityForResult(cropIntent, 203);
        } else if (requestCode == 203 && resultCode == -1) {
            if (intent != null) {
                cropResult = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            imageItems.get(selectedIndex).setImagePath(cropResult.getUri().getPath());
            imageAdapter.notifyDataSetChanged();
            // max is only a copy of selectedIndex, which all later lookups in this branch use.
            max = selectedIndex;
            // When the template has black-type assets, only the first one is filled, with a
            // grayscale copy of the chosen photo scaled to that asset's own width and height.
            if (blackItems.size() != 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                Bitmap sourceBitmap = BitmapFactory.decodeFile(imageItems.get(max).getImagePath(), options);
                int width = blackItems.get(0).getWidth();
                int height = blackItems.get(0).getHeight();
                Bitmap grayBitmap = toGrayscale(Bitmap.createScaledBitmap(sourceBitmap, width, height, false));
                Canvas canvas = new Canvas(grayBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // A 3×3 white square is painted at the top-left corner of the bitmap before it is
                // passed to the animation and cached.
                canvas.drawRect(0.0f, 0.0f, 3.0f, 3.0f, paint);
                animationView.updateBitmap(blackItems.get(0).getName(), grayBitmap);
                bitmapCache.put(blackItems.get(0).getName(), grayBitmap);
            }
            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            scaledOptions.inMutable = true;
            // The cropped file is decoded as mutable and stretched to the slot's exact width and
            // height, ignoring its own proportions.
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imageItems.get(max).getImagePath(), scaledOptions), imageItems.get(max).getWidth(), imageItems.get(max).getHeight(), false);
            animationView.updateBitmap(imageItems.get(max).getName(), bitmap);
            // The corner square is drawn onto the same bitmap object that was already handed to
            // the animation and is then put into the map.
            Canvas imageCanvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            imageCanvas.drawRect(0.0f, 0.0f, 3.0f, 3.0f, paint);
            bitmapCache.put(imageItems.get(max).getName(), bitmap);
            playButton.setVisibility(View.INVISIBLE);
            animationView.playAnimation();
        } else if (resultCode == 204) {
            if (intent != null) {
                cropResult = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            Exception error = cropResult.getError();
        }

        // The animation is restarted when no intent came back or when the crop request returned,
        // so a picker closed without a result still resumes the preview.
        if (intent == null) {
            animationView.playAnimation();
        } else if (requestCode == 203) {
            animationView.playAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is dispatched first, and the template audio is stopped afterwards.
        getOnBackPressedDispatcher().onBackPressed();
        audioPlayer.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // The "name" extra decides both which video view is used and which template folder is
        // read.
        userName = extras.getString("name");
        Log.d("dfdgf", String.valueOf(userName.contains("@")));
        AdManager.showBanner(this, extras.getString("photo"));
        setContentView(R.layout.activtiy_video_create);
        hostActivity = this;
        instance = this;
        giftVideo = findViewById(R.id.gift_video_view);
        overlayImage = findViewById(R.id.overlay);
        playButton = findViewById(R.id.play);
        bitmapCache = new HashMap<>();
        audioPlayer = new MediaPlayer();
        findViewById(R.id.viewBackImage).setVisibility(View.VISIBLE);
        findViewById(R.id.viewBackImage).setOnClickListener(new CreateBackClickListener(VideoCreateActivity.this));
        ((TextView) findViewById(R.id.viewTitleText)).setText("Select Photos");
        ((TextView) findViewById(R.id.viewExportText)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.viewExportText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared holder is created on first export, and it receives the live Lottie
                // drawable so that the next screen uses the same composition with the bitmaps
                // already swapped in.
                if (AppConfigHolder.instance == null) {
                    AppConfigHolder.instance = new AppConfigHolder();
                }
                AppConfigHolder.instance.settings = (LottieDrawable) animationView.getDrawable();
                audioPlayer.stop();
                Bundle bundle = getIntent().getExtras();
                // The static BitmapCache reference is cleared before the map is stored, so the map
                // goes onto whatever getInstance returns once that field has been reset.
                Objects.requireNonNull(BitmapCache.getInstance());
                if (BitmapCache.instance != null) {
                    BitmapCache.instance = null;
                }
                BitmapCache.getInstance().bitmapCache = bitmapCache;
                // Every template extra the next screen needs is copied from this activity's own
                // intent, along with the animation JSON read by LoadTemplateTask.
                startActivity(new Intent(hostActivity, VideoCreateFinalctivity.class).putExtra(getString(R.string.jsondata), jsonText).putExtra(getString(R.string.name), bundle.getString(getString(R.string.name)))
                        .putExtra(getString(R.string.zipurl), bundle.getString(getString(R.string.zipurl)))
                        .putExtra(getString(R.string.data), bundle.getString(getString(R.string.data)))
                        .putExtra(getString(R.string.mp3name), bundle.getString(getString(R.string.mp3name)))
                        .putExtra("photo", bundle.getString("photo")));
                // Finishing here leads to onDestroy, which releases the audio player.
                finish();
            }
        });
        exoPlayer = findViewById(R.id.exoPlayer);
        // A name containing "@" plays through the gift video view, otherwise through the exo player
        if (userName.contains("@")) {
            exoPlayer.setVisibility(View.GONE);
        } else {
            giftVideo.setVisibility(View.GONE);
        }
        imageList = findViewById(R.id.rv_image_list);
        animationView = findViewById(R.id.animation);
        // For the ExoPlayer path, a non-null "data" extra is stored as that player's data source
        // configuration.
        if (!userName.contains("@")) {
            Log.d("gfdgdfgdfg", String.valueOf(extras.getString(getString(R.string.data))));
            String dataPath = extras.getString(getString(R.string.data));
            if (dataPath != null) {
                exoPlayer.playbackConfig.hasDataSource = true;
                exoPlayer.playbackConfig.dataSource = dataPath;
            }
        }
        animationView.setImageAssetsFolder(getString(R.string.images));
        imageAdapter = new ImageAdapter(this, imageItems);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the slot thumbnails scroll sideways.
        imageList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        imageList.setAdapter(imageAdapter);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation starts 400 ms after the chosen video view starts playing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationView.playAnimation();
                    }
                }, 400);
                if (userName.contains("@")) {
                    giftVideo.startPlayback();
                } else {
                    exoPlayer.startPlayback();
                }
                playButton.setVisibility(View.INVISIBLE);
            }
        });
        // The listener ties the template video and audio to the animation, starting both when it
        // starts and pausing both when it ends. It is attached in LoadTemplateTask.onPostExecute,
        // before the animation JSON is set.
        animationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The overlay image is optional: it is shown only if the template folder contains
                // the overlay file.
                File file = new File(AdManager.getTemplatePath(hostActivity, extras.getString(getString(R.string.name))) + getString(R.string.overlaypng));
                if (file.exists()) {
                    overlayImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.clearCache();
                    }
                }, 400);
                if (userName.contains("@")) {
                    giftVideo.setVideoSource(hostActivity, Uri.fromFile(new File(AdManager.getVideoPath(hostActivity, extras.getString(getString(R.string.name))))));
                } else {
                    exoPlayer.setVideoSource(hostActivity, Uri.fromFile(new File(AdManager.getVideoPath(hostActivity, extras.getString(getString(R.string.name))))));
                }
                // The audio is rewound on every start, so each run of the animation plays the
                // track from its beginning.
                audioPlayer.seekTo(0);
                audioPlayer.start();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the animation ends, the play button becomes visible again so the user can
                // replay the preview.
                playButton.setVisibility(View.VISIBLE);
                audioPlayer.pause();
                if (userName.contains("@")) {
                    giftVideo.stopPlayback();
                } else {
                    exoPlayer.stopPlayback();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
        new LoadTemplateTask().execute(new Void[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedFlag = 1;
        if (userName.contains("@")) {
            GiftVideoView giftVideoView = giftVideo;
            MediaPlayer mediaPlayer = giftVideoView.mediaPlayer;
            // The player is paused only when its state is STARTED, and the state is then set to
            // PAUSED by hand, so a player that is stopped or not yet prepared is left alone.
            if (mediaPlayer != null && giftVideoView.state == GiftVideoView.State.STARTED) {
                mediaPlayer.pause();
                giftVideoView.state = GiftVideoView.State.PAUSED;
            }
        } else {
            ExoPlayer exoPlayer = this.exoPlayer;
            MediaPlayer mediaPlayer2 = exoPlayer.mediaPlayer;
            if (mediaPlayer2 != null && exoPlayer.state == ExoPlayer.State.STARTED) {
                mediaPlayer2.pause();
                exoPlayer.state = ExoPlayer.State.PAUSED;
            }
        }
        audioPlayer.pause();
        // Cancelling stops the preview. onResume later restarts the animation, audio and video
        // from the beginning.
        animationView.cancelAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once released, audioPlayer can no longer be used, so no other callback may touch it
        // after this.
        audioPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only after an earlier onPause; on the first resume nothing plays until
        // the template has loaded and the user acts.
        if (pausedFlag == 1) {
            audioPlayer.seekTo(0);
            audioPlayer.start();
            animationView.playAnimation();
            if (userName.contains("@")) {
                giftVideo.startPlayback();
            } else {
                exoPlayer.startPlayback();
            }
        }
    }

    /**
     * Two steps: doInBackground only unpacks files, and onPostExecute does all parsing and view
     * updates on the main thread.
     */
    public class LoadTemplateTask extends AsyncTask<Void, Void, Void> {
        public final VideoCreateActivity videoCreateActivity = VideoCreateActivity.this;

        @Override
        public Void doInBackground(Void... params) {
            Bundle extras = getIntent().getExtras();
            // The archive path is the download folder, "/", the template name and the zip suffix
            // resource. It is unpacked under the app's files directory.
            String zipPath = AdManager.getDownloadFolder(hostActivity) + "/" + extras.getString(getString(R.string.name)) + getString(R.string.zips);
            String outputDir = getFilesDir().getAbsolutePath() + getString(R.string.temp);
            // The password is a resource string joined to the ponge extra, and it is applied only
            // when the archive reports that it is encrypted.
            String password = getString(R.string.ghosy) + extras.getString(getString(R.string.ponge));
            try {
                net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(zipPath);
                if (zipFile.isEncrypted()) {
                    zipFile.setPassword(password);
                }
                zipFile.extractAll(outputDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            jsonText = null;
            try {
                InputStream fileInputStream = new FileInputStream(AdManager.getJsonPath(hostActivity, extras.getString(getString(R.string.name))));
                // The whole JSON file is read into a buffer sized by available() and decoded as
                // UTF-8.
                byte[] buffer = new byte[fileInputStream.available()];
                fileInputStream.read(buffer);
                fileInputStream.close();
                jsonText = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The archive was missing, broken or not unpacked: there is no template to edit.
            if (jsonText == null) {
                AdManager.clearCache();
                android.widget.Toast.makeText(hostActivity, "The template could not be opened.", android.widget.Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // The JSON file is deleted once it has been read; its text lives on in jsonText for
            // the animation and for export.
            new File(AdManager.getJsonPath(hostActivity, extras.getString(getString(R.string.name)))).delete();
            int i = 0;
            try {
                jsonObject = new JSONObject(jsonText);
                assetsArray = new JSONArray(jsonObject.getString(getString(R.string.assets)));
                // Each asset gives a width, height, id and type. Type "black" (the resource
                // string) goes to blackItems and every other type becomes a photo slot in
                // imageItems. A JSONException stops the loop, keeping the assets added before it.
                for (int index = 0; index < assetsArray.length(); index++) {
                    JSONObject asset = new JSONObject(assetsArray.get(index).toString());
                    String width = asset.getString(getString(R.string.w));
                    String height = asset.getString(getString(R.string.h));
                    String id = asset.getString(getString(R.string.id));
                    String type = asset.getString(getString(R.string.p));
                    if (type.equals(getString(R.string.black))) {
                        blackItems.add(new ImageJsonData(id, Integer.parseInt(width), Integer.parseInt(height), null, type));
                    } else {
                        imageItems.add(new ImageJsonData(id, Integer.parseInt(width), Integer.parseInt(height), null, type));
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every file ending with the mp3 suffix resets and re-prepares the player, so the last
            // such file in the listing becomes the looping track.
            File[] files = new File(AdManager.getTemplatePath(hostActivity, extras.getString(getString(R.string.name)))).listFiles();
            while (i < files.length) {
                if (files[i].getAbsolutePath().endsWith(getString(R.string.mp3))) {
                    try {
                        audioPlayer.reset();
                        audioPlayer.setDataSource(files[i].getAbsolutePath());
                        audioPlayer.setLooping(true);
                        audioPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                i++;
            }
            // The listener is added before the JSON is set, so the first animation start already
            // triggers the video and audio.
            animationView.addAnimatorListener(animationListener);
            animationView.setAnimationFromJson(jsonText);
            // ImageCompositeTask runs one second later with this task as its argument.
            new Handler().postDelayed(new ImageCompositeTask(LoadTemplateTask.this), 1000L);
        }
    }

    /**
     * Draws the bitmap through a colour matrix with saturation 0 onto a new ARGB_8888 bitmap of
     * the same size. The input bitmap is left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap grayscale = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayscale);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return grayscale;
    }
}
