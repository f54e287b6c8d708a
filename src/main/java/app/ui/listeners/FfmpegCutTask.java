/*
 * A Runnable that trims the activity's picked audio to its startSec and endSec with FFmpeg and
 * writes the result to outputPath.
 */
package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;
import com.arthenica.mobileffmpeg.FFmpeg;

public class FfmpegCutTask implements Runnable
{
    public final String outputPath;
    public final VideoCreateFinalctivity.MergeAudioTask owner;
    
    public FfmpegCutTask(final VideoCreateFinalctivity.MergeAudioTask owner, final String outputPath) {
        this.owner = owner;
        this.outputPath = outputPath;
    }
    
    // Copies the selected range of the picked audio into the output file.
    @Override
    public void run() {
        final String startTrim = String.valueOf(this.owner.activity.startSec);
        final String endTrim = String.valueOf(this.owner.activity.endSec);
        // -ss and -to bound the range in seconds, so 5 and 20 keep 15 seconds; the codec is copied
        // rather than re-encoded, and -y overwrites an existing output file.
        FFmpeg.execute(new String[] { "-ss", startTrim, "-to", endTrim, "-i", this.owner.activity.pickedPath, "-acodec", "copy", "-y", this.outputPath });
    }
}
