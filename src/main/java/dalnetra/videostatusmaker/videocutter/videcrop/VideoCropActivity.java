/*
 * Shows the input video through PlayerController and, on the Crop button, runs a centred ffmpeg
 * crop on a worker thread. Both paths come from the starting intent. On success the output path
 * becomes the activity result and the screen closes; on failure it stays open with a message.
 */
package dalnetra.videostatusmaker.videocutter.videcrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;

import java.io.File;

import app.crop.CropClickListener;
import app.player.progress.PlayerController;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.R;
import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Plays the video at VIDEO_CROP_INPUT_PATH (a tap plays or pauses it) and crops it with ffmpeg
 * into VIDEO_CROP_OUTPUT_PATH, taking a tenth of the frame off every side, where watermarks sit.
 */
public class VideoCropActivity extends AppCompatActivity {
    public ImageView playIcon;
    public PlayerController player;
    public boolean playRequested;
    public String inputPath;
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        inputPath = getIntent().getStringExtra("VIDEO_CROP_INPUT_PATH");
        outputPath = getIntent().getStringExtra("VIDEO_CROP_OUTPUT_PATH");
        findViewById(R.id.viewBackImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.viewTitleText)).setText("Crop Video");
        TextView cropText = findViewById(R.id.viewExportText);
        cropText.setText("Crop");
        cropText.setVisibility(View.VISIBLE);
        cropText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crop();
            }
        });

        playIcon = findViewById(R.id.play);
        TextureView videoView = findViewById(R.id.videoView);
        player = new PlayerController(this);
        // The player draws into the layout's TextureView and loads the input file here, once for
        // each activity.
        player.player.setVideoTextureView(videoView);
        player.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(inputPath))));
        player.player.prepare();
        videoView.setOnClickListener(new CropClickListener(this));
        playIcon.setOnClickListener(new CropClickListener(this));
    }

    public void crop() {
        player.setPlayWhenReady(false);
        AdManager.showProgress(this);
        // FFmpeg.execute blocks until ffmpeg ends, so it runs off the main thread, and the dialog,
        // toast and result go back through runOnUiThread.
        new Thread(new Runnable() {
            // Each size is twice the truncated 40% of the input, so about 80% and always even, and
            // crop centres it by default: 1080x1920 gives 864x1536, with 108 and 192 pixels off
            // each side, and a 181-pixel width gives 144. Audio is copied unchanged and -y
            // overwrites an existing output.
            @Override
            public void run() {
                // Even sizes, as the H.264 encoder needs them.
                final int exitCode = FFmpeg.execute(new String[]{"-i", inputPath, "-vf", "crop=trunc(iw*0.4)*2:trunc(ih*0.4)*2", "-c:a", "copy", "-y", outputPath});
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.hideProgress();
                        // Zero is ffmpeg's success code; the result intent carries the output path
                        // under the same key the starting intent used.
                        if (exitCode == 0) {
                            Toast.makeText(VideoCropActivity.this, "Saved to " + outputPath, Toast.LENGTH_LONG).show();
                            setResult(RESULT_OK, new Intent().putExtra("VIDEO_CROP_OUTPUT_PATH", outputPath));
                            finish();
                        } else {
                            Toast.makeText(VideoCropActivity.this, "The video could not be cropped.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground; crop does the same before the long
        // ffmpeg run.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; player must not be used after this.
        player.player.release();
    }
}
