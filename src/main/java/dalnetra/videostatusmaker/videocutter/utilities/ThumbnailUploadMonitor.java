/*
 * Watches the SFTP upload of the thumbnail and publishes the video when it ends. end builds a
 * PublishDetail from the fields of the VideoUploadMonitor that started this transfer and from the
 * service's static remote paths, then creates a time-ordered push key. It writes the detail under
 * that key in the publish node and attaches PublishCallback to record the same key for the user.
 * Progress is not tracked; count returns true, so JSch never cancels the transfer.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.snapshot.ChildKey;

import com.jcraft.jsch.SftpProgressMonitor;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.PublishDetail;

public class ThumbnailUploadMonitor implements SftpProgressMonitor {
    public final VideoUploadMonitor videoMonitor;
    @Override
    public void init(int i, String s, String s1, long l) {
    }

    @Override
    public boolean count(long l) {
        return true;
    }

    @Override
    public void end() {
        // The email becomes a path segment after every comone string in it is replaced by comtwo.
        DatabaseReference videoRef = FirebaseDatabase.a().b()
                .h(videoMonitor.service.getString(R.string.users))
                .h(videoMonitor.email.replace(videoMonitor.service.getString(R.string.comone), videoMonitor.service.getString(R.string.comtwo)))
                .h(videoMonitor.service.getString(R.string.smallvideos));
        DatabaseReference publishRef = FirebaseDatabase.a().b().h(videoMonitor.service.getString(R.string.publish));
        // Remote paths become public ones by replacing location with url: with location L and url
        // U, L + "me/5.jpg" becomes U + "me/5.jpg".
        PublishDetail publishDetail=new PublishDetail(videoMonitor.name,videoMonitor.zipUrl,videoMonitor.email,uploadservice.remoteVideoPath.replace(videoMonitor.location, videoMonitor.url),videoMonitor.mp3Name,uploadservice.remoteThumbPath.replace(videoMonitor.location, videoMonitor.url));

        // Generate a new time-ordered push key
        long time = publishRef.a.b.a();
        String pushId;
        // The lock guards state shared in PushIdGenerator: b keeps the last timestamp, and c keeps
        // the 12 digits of the last key, each from 0 to 63.
        synchronized (PushIdGenerator.class) {
            boolean sameTime = time == PushIdGenerator.b;
            PushIdGenerator.b = time;
            char[] timeChars = new char[8];
            StringBuilder result = new StringBuilder(20);
            // The timestamp is written in base 64, most significant digit first; for time 64 the
            // digits are 1 then 0, giving "------0-".
            for (int index = 7; index >= 0; index--) {
                timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (time % 64L));
                time /= 64L;
            }
            // This holds only if the time fits in 8 base-64 digits, that is, below 2^48.
            Utilities.b(time == 0L, "");
            result.append(timeChars);
            if (sameTime) {
                // Within the same millisecond the 12 digits are counted up by one with carry, so
                // keys stay unique and in order: digits ending 5, 63 become 6, 0.
                for (int index = 11; index >= 0; index--) {
                    if (PushIdGenerator.c[index] != 63) {
                        PushIdGenerator.c[index]++;
                        break;
                    }
                    PushIdGenerator.c[index] = 0;
                }
            } else {
                for (int index = 0; index < 12; index++) {
                    PushIdGenerator.c[index] = PushIdGenerator.a.nextInt(64);
                }
            }
            for (int index = 0; index < 12; index++) {
                result.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIdGenerator.c[index]));
            }
            Utilities.b(result.length() == 20, "");
            pushId = result.toString();
        }
        ChildKey childKey = ChildKey.i(pushId);
        Path childPath = publishRef.b.w(childKey);
        String pushKey;
        if (childPath.isEmpty()) {
            pushKey = null;
        } else {
            pushKey = childPath.R().c_4;
        }

        publishRef.h(pushKey).j(publishDetail).addOnSuccessListener(new PublishCallback(this,videoRef,pushKey));

    }

    public ThumbnailUploadMonitor(VideoUploadMonitor videoUploadMonitor) {
        videoMonitor=videoUploadMonitor;
    }
}
