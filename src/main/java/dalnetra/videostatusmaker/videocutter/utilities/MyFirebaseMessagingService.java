package dalnetra.videostatusmaker.videocutter.utilities;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;

import b.i.b.i_2;
import b.i.b.j_2;

import c.k.d.v.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import dalnetra.videostatusmaker.videocutter.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



    @Override
    public void e(b_2 remoteMessage) {
        Bitmap logo = ((BitmapDrawable)getDrawable(R.drawable.noti_icon)).getBitmap();

        j_2 mBuilder = new j_2(this, "channel_id");
        mBuilder.d(remoteMessage.q().a);

        mBuilder.v.icon = R.drawable.noti_icon;
        mBuilder.f(logo);

        mBuilder.c(remoteMessage.q().b);
        mBuilder.j = 0;

        mBuilder.i(new i_2());
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.h(uri);

        mBuilder.e(16, true);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0,mBuilder.a());

    }
}
