/*
 * Reacts to the final position of the range seek bar. It stores startSec and endSec on the
 * activity and previews that range of musicPlayer.
 */
package app.ui.listeners;

import android.os.Handler;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class FinalRangeSeekListener implements OnRangeSeekbarFinalValueListener
{
    public final VideoCreateFinalctivity activity;

    public FinalRangeSeekListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }

    // Plays the selected range of the music and pauses at its end.
    public void finalValue(final Number leftValue, final Number rightValue) {
        // intValue truncates, so a range of 4.7 to 19.2 is stored as 4 and 19.
        this.activity.startSec = leftValue.intValue();
        this.activity.endSec = rightValue.intValue();
        final int nSeconds = rightValue.intValue() - leftValue.intValue();
        // seekTo takes milliseconds, so second 4 becomes 4000.
        this.activity.musicPlayer.seekTo(leftValue.intValue() * 1000);
        if (!this.activity.musicPlayer.isPlaying()) {
            this.activity.musicPlayer.start();
        }
        // The pause posted for an earlier range is dropped, so only this range's pause runs.
        this.activity.handler.removeCallbacksAndMessages(null);
        (this.activity.handler = new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FinalRangeSeekListener.this.activity.musicPlayer.isPlaying()) {
                    FinalRangeSeekListener.this.activity.musicPlayer.pause();
                }
            }
        }, (long)(nSeconds * 1000));
    }
}
