package app.ads;

import java.util.concurrent.Callable;

import dalnetra.videostatusmaker.videocutter.utilities.uploadservice;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * Follows ffmpeg's re-encode of the video to upload: each "time=" line updates the notification's
 * progress, and the closing summary line, written once the output file is complete, starts the
 * upload. The work is queued on the service's upload queue, which runs it on the main thread.
 */
public class FfmpegCallback implements LogCallback {
    public final uploadservice service;

    public FfmpegCallback(uploadservice service) {
        this.service = service;
    }

    @Override
    public void apply(final LogMessage message) {
        final String line = message.getText();
        uploadservice.uploadQueue.add(new Callable<Void>() {
            @Override
            public Void call() {
                int start = line.indexOf("time=");
                int end = line.indexOf(" bitrate");
                if (start != -1 && end > start && uploadservice.duration > 0) {
                    // "00:01:02.50" is 62.5 s; a 125 s video then stands at 50 percent.
                    String[] parts = line.substring(start + 5, end).trim().split(":");
                    float seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Float.parseFloat(parts[2]);
                    service.showProgressNotification(Math.min(100, (int) (seconds * 100 / uploadservice.duration)), true);
                } else if (line.contains("muxing overhead")) {
                    service.uploadVideo(uploadservice.currentIntent);
                }
                return null;
            }
        });
    }
}
