package dalnetra.videostatusmaker.videocutter.utilities;

import android.os.Environment;

import c.k.b.c.k.f_2;
import c.k.d.m.e_2;

import java.io.File;

public class PublishCallback implements f_2 {
    public final ThumbnailUploadMonitor thumbnailMonitor;
    public final e_2 videosRef;
    public final String existingKey;

    @Override
    public void a(Object o) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/oak.jpg");
        file.delete();
        videosRef.h(existingKey).j(existingKey);
        thumbnailMonitor.videoMonitor.service.cancelNotification();

    }

    public PublishCallback(ThumbnailUploadMonitor thumbnailUploadMonitor, e_2 videosRef, String existingKey) {
        thumbnailMonitor=thumbnailUploadMonitor;
        this.videosRef=videosRef;
        this.existingKey=existingKey;

    }
}
