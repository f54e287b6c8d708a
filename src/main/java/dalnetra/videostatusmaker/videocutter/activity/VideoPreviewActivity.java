/*
 * Preview screen for one template, driven by the extras the list screen put in the intent: name,
 * user, videourl, templateurl, mp3name and photo. The VideoView loops the preview once it is
 * prepared. Use Now pauses it and downloads the template with PRDownloader; the listener objects
 * get this activity and the progress dialog, and VideoPreviewCallback is the download's listener.
 * openTemplate forwards the extras to VideoCreateActivity.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.ReportDialog;
import app.ui.listeners.PreviewCallbackHolder;
import app.ui.listeners.ProgressTextHolder;
import app.ui.listeners.VideoPreviewBackListener;
import app.ui.listeners.VideoPreviewCallback;
import com.downloader.PRDownloader;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.R;

/**
 * Plays a template's preview video. "Use Now" downloads the template zip into the download folder
 * and then opens VideoCreateActivity with it; the header's right text offers the report dialog.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    /**
     * Read once in onCreate; every later step takes names and URLs from it, so it must hold the
     * keys the list screen wrote.
     */
    public Bundle extras;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        extras = getIntent().getExtras();
        findViewById(R.id.viewBackImage).setOnClickListener(new VideoPreviewBackListener(this));
        ((TextView) findViewById(R.id.viewTitleText)).setText(extras.getString(getString(R.string.name)));
        ((TextView) findViewById(R.id.names)).setText(extras.getString(getString(R.string.user)));
        TextView reportText = findViewById(R.id.viewExportText);
        reportText.setText("Report");
        reportText.setVisibility(View.VISIBLE);
        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ReportDialog(VideoPreviewActivity.this).show();
            }
        });
        findViewById(R.id.viewUseNowText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadTemplate();
            }
        });

        videoView = findViewById(R.id.videoView);
        // Looping is set in each prepare, so the preview repeats until it is paused. start is
        // called here because the video can only play once it is prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                videoView.start();
            }
        });
        // Loading begins here; playback begins in onPrepared above.
        videoView.setVideoURI(Uri.parse(extras.getString(getString(R.string.videourl))));
    }

    /**
     * Downloads the zip as "<name>.zip", with the progress shown in a dialog.
     */
    public void downloadTemplate() {
        // Paused so the preview does not keep playing behind the progress dialog.
        videoView.pause();
        View layout = getLayoutInflater().inflate(R.layout.creating_dialog, null);
        TextView progressText = layout.findViewById(R.id.viewDownloadProgressText);
        ProgressBar progressBar = layout.findViewById(R.id.viewDownloadProgress);
        // Created but not shown here; it is passed to PreviewCallbackHolder and
        // VideoPreviewCallback.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
        // The same template name always maps to the same file in the download folder.
        PRDownloader.download(extras.getString(getString(R.string.templateurl)), AdManager.getDownloadFolder(this), extras.getString(getString(R.string.name)) + getString(R.string.zips)).build()
                .setOnStartOrResumeListener(new PreviewCallbackHolder(this, dialog))
                .setOnProgressListener(new ProgressTextHolder(this, progressText, progressBar))
                .start(new VideoPreviewCallback(this, dialog));
    }

    /**
     * Opens the editor on the downloaded template; the zip's password is made from the name.
     */
    public void openTemplate() {
        // The name is sent under both name and ponge; the template URL (as zipurl), the music name
        // and the photo are passed on unchanged.
        startActivity(new Intent(this, VideoCreateActivity.class)
                .putExtra(getString(R.string.name), extras.getString(getString(R.string.name)))
                .putExtra(getString(R.string.ponge), extras.getString(getString(R.string.name)))
                .putExtra(getString(R.string.zipurl), extras.getString(getString(R.string.templateurl)))
                .putExtra(getString(R.string.mp3name), extras.getString(getString(R.string.mp3name)))
                .putExtra("photo", extras.getString("photo")));
    }
}
