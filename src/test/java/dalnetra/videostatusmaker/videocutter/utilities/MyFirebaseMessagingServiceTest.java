/*
 * Checks that MyFirebaseMessagingService turns a RemoteMessage carrying notification keys into a
 * posted notification with its title, body, small and large icons and a channel using the default
 * notification sound, and that a message carrying only data keys posts nothing. Messages go
 * straight to onMessageReceived on a service built by Robolectric, and results are read back
 * through the shadow NotificationManager.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalnetra.videostatusmaker.videocutter.R;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessageShowsItsNotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A notification message as FCM delivers it to the app while it is open.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "New templates").addData("gcm.n.body", "Ten new songs today").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0, the id the assertions below expect it to be
        // posted under.
        Notification notification = shadowOf(manager).getNotification(0);
        // toString compares the text whatever CharSequence type the extras hold.
        assertEquals("New templates", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new songs today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.noti_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        // From Android 8 the sound is the channel's.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), manager.getNotificationChannel(notification.getChannelId()).getSound());

        // a data-only message shows nothing
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("template", "Birthday").build());
        // cancelAll emptied the manager beforehand, so a size of 0 means the second message posted
        // nothing.
        assertEquals(0, shadowOf(manager).size());
    }
}
