/*
 * Replaces the activity's audioPlayer with a new looping player on the file named by the finalmp3
 * string in the app directory. The new player is prepared synchronously.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import java.io.IOException;

import helper.ads.manager.AdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class MediaPlayerPrepareTask implements Runnable
{
    public final VideoCreateFinalctivity.MergeAudioTask owner;
    
    public MediaPlayerPrepareTask(final VideoCreateFinalctivity.MergeAudioTask owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        AdManager.prepareAudioDir();
        this.owner.activity.audioPath = AdManager.getAppDirectory() + this.owner.activity.getString(R.string.finalmp3);
        // The old player is released before it is replaced, so audioPlayer must be non-null on
        // entry.
        this.owner.activity.audioPlayer.release();
        this.owner.activity.audioPlayer = new MediaPlayer();
        try {
            this.owner.activity.audioPlayer.setDataSource(this.owner.activity.audioPath);
            this.owner.activity.audioPlayer.setLooping(true);
            // prepare() blocks until the file is ready. A missing or unreadable file throws
            // IOException, which is only logged, and the new player is left unprepared.
            this.owner.activity.audioPlayer.prepare();
            this.owner.activity.audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer p) {
                    // Cancelling and then playing restarts animationView from its beginning
                    // instead of continuing partway through.
                    MediaPlayerPrepareTask.this.owner.activity.animationView.cancelAnimation();
                    MediaPlayerPrepareTask.this.owner.activity.animationView.playAnimation();
                }
            });
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
