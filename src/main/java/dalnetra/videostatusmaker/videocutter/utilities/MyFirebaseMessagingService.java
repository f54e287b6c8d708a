/*
 * Turns each incoming push message that has a notification part into a local notification, with
 * the message title and body, small and large icons, the default notification sound and
 * tap-to-dismiss, on the "channel_id" channel.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dalnetra.videostatusmaker.videocutter.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        // The cast requires noti_icon to be a bitmap drawable; any other drawable type throws
        // ClassCastException here.
        Bitmap logo = ((BitmapDrawable)getDrawable(R.drawable.noti_icon)).getBitmap();

        // This channel id must match the one created below for Android 8 and later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "channel_id");
        mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());

        mBuilder.setSmallIcon(R.drawable.noti_icon);
        mBuilder.setLargeIcon(logo);

        mBuilder.setContentText(remoteMessage.getNotification().getBody());
        // 0 is the default priority level, which devices before Android 8 use in place of channel
        // importance.
        mBuilder.setPriority(0);

        mBuilder.setStyle(new NotificationCompat.BigTextStyle());
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(uri);

        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only on a channel that exists; its sound is the default one.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // With the fixed id 0, each new message replaces the notification shown for the previous
        // one.
        mNotificationManager.notify(0,mBuilder.build());

    }
}
