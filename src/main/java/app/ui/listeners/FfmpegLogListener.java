/*
 * Turns FFmpeg log lines into export progress for VideoCreateFinalctivity. apply does no work
 * itself; it queues a task on the shared callbackQueue. That task reads the time= field, turns it
 * into a percent of cutLength seconds and updates the progress text and bar. When the percent is
 * exactly 100 during an export, it clears the bitmap cache, closes the export dialog, deletes the
 * work image, opens the player on the output and finishes the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.ParseException;
import android.util.AndroidRuntimeException;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ads.BitmapCache;
import helper.ads.manager.AdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;
import dalnetra.videostatusmaker.videocutter.activity.VideoPlayerActivity;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

public class FfmpegLogListener implements LogCallback
{
    public final VideoCreateFinalctivity activity;
    
    public FfmpegLogListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void apply(final LogMessage message) {
        // Reads the "time=" value from the log line and turns it into export progress.
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {

                // Both markers must be present. A line such as "size= 512kB time=00:00:12.48
                // bitrate= ..." yields the text between them, "00:00:12.48".
                final int starttime = message.getText().indexOf("time=");
                final int endtime = message.getText().indexOf(" bitrate");

                if (starttime != -1 && endtime != -1) {
                    // Adding 5 skips the five characters of "time=".
                    final String time = message.getText().substring(starttime + 5, endtime);
                    if (!time.isEmpty()) {
                        try {
                            // Prefixing the epoch date and parsing in UTC makes getTime() the
                            // clock value in milliseconds, so "00:00:12.48" parses to a little
                            // over 12000.
                            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                            final String crafting = "1970-01-01 " + time;
                            final Date crftDate = formatter.parse(crafting);
                            // The cast applies to getTime() before the division, and integer
                            // division drops the fraction: 12048 / 1000 = 12, times 100 = 1200.
                            final int progress = (int) crftDate.getTime() / 1000 * 100;
                            // With cutLength 15, 1200 / 15 = 80 percent; cutLength must not be
                            // zero.
                            final int finalProgress = progress / FfmpegLogListener.this.activity.cutLength;
                            // A percent above 100, from a line past the expected length, is not
                            // displayed.
                            if (finalProgress < 101) {
                                FfmpegLogListener.this.activity.progressText.setText(String.format("Crafting Video...(%d", finalProgress) + "%)");
                                FfmpegLogListener.this.activity.progressBar.setProgress(finalProgress);
                            }
                            // Completion runs only when the integer percent equals 100 exactly.
                            if (finalProgress == 100) {
                                // exporting must be true for completion to run; state is set to 3
                                // before the teardown.
                                if (FfmpegLogListener.this.activity.exporting) {
                                    FfmpegLogListener.this.activity.state = 3;
                                    BitmapCache.getInstance();
                                    if (BitmapCache.getInstance().bitmapCache != null) {
                                        BitmapCache.getInstance().bitmapCache = null;
                                    }
                                    FfmpegLogListener.this.activity.exportDialog.dismiss();
                                    Log.d("---=--=--=--=--=", String.valueOf(FfmpegLogListener.this.activity.exporting));
                                    // Deletes the image file named by the namepng string from the
                                    // work directory.
                                    new File(AdManager.getWorkDir(FfmpegLogListener.this.activity.activity) + FfmpegLogListener.this.activity.getString(R.string.namepng)).delete();
                                    final Intent intent = new Intent(FfmpegLogListener.this.activity, VideoPlayerActivity.class);
                                    // The player gets the output path and copies of the name,
                                    // zipurl and mp3name values from this activity's own launch
                                    // extras.
                                    intent.putExtra(FfmpegLogListener.this.activity.getString(R.string.videoPath), FfmpegLogListener.this.activity.outputPath).putExtra(FfmpegLogListener.this.activity.getString(R.string.name), FfmpegLogListener.this.activity.extras.getString(FfmpegLogListener.this.activity.getString(R.string.name))).putExtra(FfmpegLogListener.this.activity.getString(R.string.zipurl), FfmpegLogListener.this.activity.extras.getString(FfmpegLogListener.this.activity.getString(R.string.zipurl))).putExtra(FfmpegLogListener.this.activity.getString(R.string.mp3name), FfmpegLogListener.this.activity.extras.getString(FfmpegLogListener.this.activity.getString(R.string.mp3name)));
                                    // ctrEnabled chooses the counted-ad launch over the plain one;
                                    // in both cases this activity finishes right after.
                                    if (AppConfig.getInstance().ctrEnabled) {
                                        AdHelper.startWithCountedAd(FfmpegLogListener.this.activity.activity, intent);
                                    }
                                    else {
                                        AdHelper.startWithAd(FfmpegLogListener.this.activity.activity, intent);
                                    }
                                    FfmpegLogListener.this.activity.finish();
                                }
                            }
                        }
                        catch (ParseException e2) {
                            // A time text the format cannot parse is logged, and that line is
                            // skipped.
                            e2.printStackTrace();
                        }
                        catch (java.text.ParseException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                return null;
            }
        };
        VideoCreateFinalctivity.callbackQueue.add(callable);
    }
}
