/*
 * Tracks the SFTP upload of the re-encoded video and starts the next step. init stores the
 * transfer size in the service's static counters, and count turns the bytes left into the progress
 * notification. end uploads the thumbnail over the same channel with a ThumbnailUploadMonitor,
 * which publishes once it finishes.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import android.os.Environment;
import android.util.Log;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;

public class VideoUploadMonitor implements SftpProgressMonitor {
    public final uploadservice service;
    public final ChannelSftp sftp;
    public final String email;
    public final String name;
    public final String zipUrl;
    public final String url;
    public final String mp3Name;
    @Override
    public void init(int i, String s, String s1, long l) {
        Log.d("rrrrr_init",""+l);
        uploadservice.bytesRemaining=l;
        uploadservice.totalBytes = l;
    }

    @Override
    public boolean count(long l) {
        uploadservice.bytesRemaining -= l;
        // Shown progress is the share already sent: with 1000 bytes in all and 250 counted, 750
        // remain, percentage is 75.0 and the notification shows 25.
        double percentage = (uploadservice.bytesRemaining * 100.0
                / uploadservice.totalBytes);
        service.showProgressNotification((int)(100-percentage),false);
        Log.d("ddddssddssd","--"+percentage);
        return true;
    }
    public final String location;
    @Override
    public void end() {

        try {
            // end runs after the video transfer, so the thumbnail goes up second, to the
            // remoteThumbPath set by uploadVideo before the video put; a failure here is only
            // printed, and nothing is published.
            sftp.put( Environment.getExternalStorageDirectory().getAbsolutePath() + "/oak.jpg",uploadservice.remoteThumbPath,new ThumbnailUploadMonitor(this));
       } catch (SftpException e) {
            e.printStackTrace();
        }
    }

    public VideoUploadMonitor(uploadservice uploadservice, ChannelSftp sftpChannel, String email, String name, String zipurl, String locaation, String url, String mp3name) {
         service=uploadservice;
         sftp=sftpChannel;
         this.email=email;
         this.name=name;
         zipUrl=zipurl;
         location=locaation;
         this.url=url;
         mp3Name=mp3name;
    }
}
