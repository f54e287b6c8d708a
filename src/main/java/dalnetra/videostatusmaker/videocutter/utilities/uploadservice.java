/*
 * Background worker for the export-and-upload flow. onHandleIntent starts the queue drainer, sends
 * FFmpeg log output to FfmpegCallback and re-encodes the video at the intent's "videopath".
 * uploadVideo writes a thumbnail of the re-encoded file, opens an SFTP session and uploads the
 * video with a VideoUploadMonitor, whose end uploads the thumbnail and whose chain publishes the
 * record and cancels the notification. Static fields carry the byte counters, the intent and the
 * remote paths to the monitors.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.ads.FfmpegCallback;

import dalnetra.videostatusmaker.videocutter.R;

public class uploadservice extends IntentService {
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public uploadservice() {
        super(uploadservice.class.getName());
    }

    public static long totalBytes;
    public static long bytesRemaining;
    public static Intent currentIntent;
    public static String remoteThumbPath,remoteVideoPath;
    public static int duration=0;


    /**
     * Callables queued here run on the handler's thread: new Handler() binds to the Looper of the
     * thread that initializes this class.
     */
    public static final Queue<Callable> uploadQueue = new ConcurrentLinkedQueue<>();
    public static final Handler handler = new Handler();
    public static final Runnable queueDrainer = new Runnable(){

        @Override
        public void run(){
            Callable callable;
            // Drains everything queued and ignores any exception a callable throws, then reposts
            // itself every 250 ms, so once started the loop keeps running.
            do{
                callable = uploadQueue.poll();
                if (callable != null){
                    try{
                        callable.call();
                    } catch (Exception e){
                        // no action
                    }
                }
            } while (callable != null);
            handler.postDelayed(this, 250);
        }
    };

    /**
     * The first call builds the notification, creates the channel and enters the foreground on
     * Android 8 and later; later calls change only the title and progress. With edit false, the
     * title reads "Rendering Video (2/2)" on the first call and "Uploading Video (2/2)"
     * afterwards. edit is unboxed, so it must not be null.
     */
    public void showProgressNotification(int percentageProgress, Boolean edit) {
        if (notificationBuilder == null) {
            final String CHANNEL_ID = getString(R.string.app_name);
            if (isOreoOrLater()) {
                notificationBuilder = new NotificationCompat.Builder(uploadservice.this, CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.drawable.app_icon);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setProgress(100, percentageProgress, false);
                notificationBuilder.setColor(getApplicationContext().getColor(R.color.notifi));

            } else {
                notificationBuilder = new NotificationCompat.Builder(uploadservice.this, CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setProgress(100, percentageProgress, false);
            }
            notificationBuilder.setOngoing(true);
            // 2 is the maximum priority level, which applies before Android 8; from Android 8 on,
            // the channel's low importance applies instead.
            notificationBuilder.setPriority(2);
            if (edit)
                notificationBuilder.setContentTitle("Image Processing (1/2)");
            else
                notificationBuilder.setContentTitle("Rendering Video (2/2)");

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (isOreoOrLater()) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "name", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            try {
                if (isOreoOrLater()) {
                    // Id 500 is shared with the later notify calls and with cancelNotification, so
                    // all of them act on this one notification.
                    startForeground(500, notificationBuilder.build());
                } else {
                    notificationManager.notify(500, notificationBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (edit)
                notificationBuilder.setContentTitle("Video Processing (1/2)");
            else
                notificationBuilder.setContentTitle("Uploading Video (2/2)");
            notificationBuilder.setProgress(100, percentageProgress, false);
            notificationManager.notify(500, notificationBuilder.build());

        }
    }
    @Override
    public void onHandleIntent(Intent intent) {
        currentIntent=intent;

        handler.postDelayed(queueDrainer, 250);

        try {
            Config.enableLogCallback(new FfmpegCallback(this));
        }
        catch (Exception e){
            System.out.println("----=----"+e.getMessage());
        }
        // videopath must be present because it is dereferenced below; replace swaps every ".mp4"
        // in it, not only the suffix, so "/v/clip.mp4" becomes "/v/clipu.mp4".
        String videopath=intent.getStringExtra("videopath");
        duration=intent.getIntExtra("duration",0);

        // Re-encode with libx265 into "<name>u.mp4"
        String command = "-i "+videopath+" -vcodec libx265 -crf 32 -preset ultrafast "+videopath.replace(".mp4","u.mp4");
        FFmpeg.execute(command);
    }


    public void uploadVideo(Intent intent){
        String locaation=getString(R.string.locaation);

        String url=intent.getStringExtra("url");
        // The file read here is the re-encoded output, named by the same replace as in
        // onHandleIntent, so that encode must already have finished.
        String videopath=intent.getStringExtra("videopath").replace(".mp4","u.mp4");
        String email=intent.getStringExtra("email");
        String name=intent.getStringExtra("name");
        String zipurl=intent.getStringExtra("zipurl");
        String mp3name=intent.getStringExtra("mp3name");
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videopath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);

        // Without a thumbnail the video could not be published, so nothing is uploaded.
        if (thumb == null) {
            return;
        }
        // Quality 30 of 100 keeps the JPEG small. The same oak.jpg path is uploaded by
        // VideoUploadMonitor.end and deleted by PublishCallback. A write failure is only printed,
        // and the upload still goes ahead.
        try (FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/oak.jpg")) {
            thumb.compress(Bitmap.CompressFormat.JPEG, 30, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String user = getString(R.string.user);
        String host = intent.getStringExtra("host");
        String password = intent.getStringExtra("key");
        JSch jsch = new JSch();
        Session session = null;
        try {
            // The user name comes from the intent extra whose key is the user string resource; 22
            // is the standard SSH port.
            session = jsch.getSession(intent.getStringExtra(user), host, 22);
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);

        } catch (JSchException e) {
            Log.d("rrrrr_error",e.getMessage());
            return;
        }
        // Only password authentication is offered, with the password taken from the "key" extra.
        session.setConfig("PreferredAuthentications",
                "password");



        session.setPassword(password);
        try {

            // The session and the channel each wait at most 10000 ms to connect.
            session.connect(10000);

            ChannelSftp sftpChannel = (ChannelSftp) session.openChannel("sftp");
            sftpChannel.connect(10000);


            try
            {
                // The user's folder is location followed by email; if cd fails, the folder is
                // created, and a failed mkdir is only printed.
                sftpChannel.cd(locaation+ email );
            }
            catch (SftpException sftpException)
            {
                try {
                    sftpChannel.mkdir(locaation + email);
                }
                catch (SftpException e){
                    e.printStackTrace();
                }
            }

            try {

                // Each name takes its own currentTimeMillis, so the video and thumbnail names can
                // differ by a millisecond or more.
                remoteVideoPath=locaation+email+"/"+System.currentTimeMillis()+".mp4";
                remoteThumbPath=locaation+email+"/"+System.currentTimeMillis()+".jpg";
                // put blocks until the transfer ends and calls the monitor's init, count and end
                // on this thread.
                sftpChannel.put(intent.getStringExtra("videopath").replace(".mp4","u.mp4"),remoteVideoPath , new VideoUploadMonitor(uploadservice.this,sftpChannel,email,name,zipurl,locaation,url,mp3name));
            } catch (SftpException e) {
                e.printStackTrace();
            }
            // Both puts have ended here, the thumbnail's inside the video's end().
            session.disconnect();
        } catch (JSchException e) {

            Log.d("rrrrr_error2",e.getMessage());

        }



    }


    public void cancelNotification() {
        // Exceptions are swallowed: before any progress call notificationManager is null, so the
        // NullPointerException is caught and nothing happens.
        try {
            if (isOreoOrLater()) {
                notificationManager.cancel(500);
                // On Android 8 and later the notification was started with startForeground, and
                // stopForeground(true) also removes it.
                stopForeground(true);
            } else {
                notificationManager.cancel(500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public Boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        cancelNotification();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d("ddddd","destr");
        cancelNotification();
        super.onDestroy();
    }
}
