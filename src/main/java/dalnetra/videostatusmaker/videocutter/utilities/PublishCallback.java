/*
 * Runs after a publish record is written. It deletes the local thumbnail file oak.jpg and passes
 * existingKey to videosRef, both as the child name and as the argument to j. It then removes the
 * upload progress notification through the service that it reaches via the monitors.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import android.os.Environment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

import java.io.File;

public class PublishCallback implements OnSuccessListener {
    public final ThumbnailUploadMonitor thumbnailMonitor;
    public final DatabaseReference videosRef;
    public final String existingKey;

    @Override
    public void onSuccess(Object o) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/oak.jpg");
        file.delete();
        videosRef.h(existingKey).j(existingKey);
        thumbnailMonitor.videoMonitor.service.cancelNotification();

    }

    public PublishCallback(ThumbnailUploadMonitor thumbnailUploadMonitor, DatabaseReference videosRef, String existingKey) {
        thumbnailMonitor=thumbnailUploadMonitor;
        this.videosRef=videosRef;
        this.existingKey=existingKey;

    }
}
