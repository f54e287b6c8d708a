package dalnetra.videostatusmaker.videocutter.newplayer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.IOException;

import app.player.gift.GiftRenderer;
import app.player.gift.PlaybackCompletionListener;
import app.player.gift.PreparedListener;
import app.player.gift.RendererHost;

/**
 * Plays a video whose frames hold colour in the left half and alpha in the right half, drawn by
 * GiftRenderer over whatever lies below. The player is prepared once the GL surface exists, and a
 * new source starts as soon as it is prepared, unless playback was stopped meanwhile.
 */
public class GiftVideoView extends GLSurfaceView {
    public enum State { IDLE, PREPARED, STARTED, PAUSED }

    public interface PlaybackListener {
        void onPlaybackEnded();
    }

    public MediaPlayer mediaPlayer = new MediaPlayer();
    public State state = State.IDLE;
    public PlaybackListener playbackListener;
    public boolean surfaceAvailable;
    public boolean prepareRequested;
    public boolean startRequested;

    public GiftVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        GiftRenderer renderer = new GiftRenderer();
        renderer.host = new RendererHost(this);
        setRenderer(renderer);
    }

    public void setVideoSource(Context context, Uri uri) {
        mediaPlayer.reset();
        state = State.IDLE;
        startRequested = true;
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (surfaceAvailable) {
            preparePlayer(new PreparedListener(this));
        } else {
            prepareRequested = true;
        }
    }

    public void preparePlayer(MediaPlayer.OnPreparedListener listener) {
        prepareRequested = false;
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepareAsync();
    }

    public void onPlayerPrepared() {
        state = State.PREPARED;
        if (startRequested) {
            startPlayback();
        }
    }

    public void startPlayback() {
        if (state == State.PREPARED || state == State.PAUSED) {
            mediaPlayer.start();
            state = State.STARTED;
        } else {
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
}
