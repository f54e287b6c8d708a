/*
 * Wraps an android MediaPlayer that draws onto this view's SurfaceTexture and tracks its progress
 * in state, with startRequested holding a pending start. setVideoSource creates or resets the
 * player and prepares it asynchronously. onPrepared then starts playback through startPlayback if
 * startRequested is still set, and stopPlayback clears that flag and pauses. The surface arrives
 * separately through the texture callbacks, which attach it to the player whenever one exists, so
 * either can come first.
 */
package dalnetra.videostatusmaker.videocutter.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import app.video.editor.player.PlaybackConfig;

/**
 * Plays a template video on a TextureView. A new source starts as soon as it is prepared, unless
 * playback was stopped meanwhile.
 */
public class ExoPlayer extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    public enum State { IDLE, PREPARED, STARTED, PAUSED }

    public MediaPlayer mediaPlayer;
    public State state = State.IDLE;
    public PlaybackConfig playbackConfig = new PlaybackConfig();
    public boolean startRequested;
    public Surface surface;

    public ExoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoSource(Context context, Uri uri) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            // surface is still null if the texture is not yet available; onSurfaceTextureAvailable
            // attaches it later.
            mediaPlayer.setSurface(surface);
        } else {
            mediaPlayer.reset();
        }
        state = State.IDLE;
        // Set before preparing so that a prepare completing with no further call still starts
        // playback, unless a stopPlayback in between clears it.
        startRequested = true;
        try {
            // A data source in the config takes precedence over the uri.
            if (playbackConfig.hasDataSource) {
                mediaPlayer.setDataSource(playbackConfig.dataSource);
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startPlayback() {
        if (state == State.PREPARED || state == State.PAUSED) {
            mediaPlayer.start();
            state = State.STARTED;
        } else {
            // Not prepared yet, so the request is kept for onPrepared to act on.
            startRequested = true;
        }
    }

    /**
     * Pauses where the video is, so startPlayback goes on from there.
     */
    public void stopPlayback() {
        startRequested = false;
        if (state == State.STARTED) {
            mediaPlayer.pause();
            state = State.PAUSED;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = State.PREPARED;
        if (startRequested) {
            startPlayback();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
