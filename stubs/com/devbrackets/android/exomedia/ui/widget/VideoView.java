// Stand-in for ExoMedia's VideoView: a FrameLayout holding a SurfaceView, played with
// android.media.MediaPlayer. d() starts, b(..) pauses, a() tells whether it plays.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout implements SurfaceHolder.Callback {

    private final MediaPlayer player = new MediaPlayer();
    private OnPreparedListener preparedListener;
    private boolean prepared;
    private boolean playRequested;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playRequested) {
                mp.start();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
    }

    public void setVideoURI(Uri uri) {
        try {
            // MediaPlayer takes a data source only while idle and throws IllegalStateException
            // otherwise, so a second URI fails here, unlike ExoMedia's VideoView, which accepts a
            // new URI at any time.
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 0 plays once; any other mode repeats the video. */
    public void setRepeatMode(int repeatMode) {
        player.setLooping(repeatMode != 0);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    /** Starts playing, or as soon as the video is prepared. */
    public void d() {
        playRequested = true;
        if (prepared) {
            player.start();
        }
    }

    /** Pauses; the flag (transient focus loss) changes nothing here. */
    public void b(boolean transientFocusLoss) {
        playRequested = false;
        if (prepared) {
            player.pause();
        }
    }

    public boolean a() {
        return prepared && player.isPlaying();
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        prepared = false;
        player.release();
    }
}
