/*
 * Shows a non-cancelable alert whose positive button opens this app's details page in system
 * settings, launched for a result through whichever host was supplied. The negative button goes to
 * the caller's listener. Only the four texts and the request code travel through a Parcel. After
 * unparceling, host, context and listener are null, so they must be set again before showDialog or
 * onClick can work.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class AppSettingsDialog implements Parcelable, DialogInterface.OnClickListener {
    /**
     * Android needs this static field to rebuild instances, which it does through the private
     * Parcel constructor.
     */
    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {
        @Override
        public AppSettingsDialog createFromParcel(Parcel source) {
            return new AppSettingsDialog(source);
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }
    };
    public final String message;
    public final String title;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int requestCode;
    /**
     * The kind of host decides how startForResult launches: an Activity, an androidx Fragment or a
     * platform Fragment; any other object, or null, launches nothing.
     */
    public Object host;
    public DialogInterface.OnClickListener listener;
    public Context context;

    AppSettingsDialog(Object host, Context context, String message, String title,
                      String positiveButton, String negativeButton, DialogInterface.OnClickListener listener, int requestCode) {
        this.host = host;
        this.context = context;
        this.message = message;
        this.title = title;
        this.positiveButtonText = positiveButton;
        this.negativeButtonText = negativeButton;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    /**
     * Reads in the same order writeToParcel writes: message, title, positive text, negative text,
     * request code. Changing one side without the other shifts every later value.
     */
    private AppSettingsDialog(Parcel in) {
        message = in.readString();
        title = in.readString();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        requestCode = in.readInt();
    }

    public void showDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

        // The user has to pick a button; a back press does not dismiss the dialog.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        // The positive button goes to this object's onClick and the negative to the caller's
        // listener; with a null listener the negative button only dismisses.
        builder.setPositiveButton(positiveButtonText, this);
        builder.setNegativeButton(negativeButtonText, listener);
        androidx.appcompat.app.AlertDialog d = builder.create();
        d.show();
    }

    public final void startForResult(Intent intent) {
        // The result comes back to that host's onActivityResult with requestCode.
        if (host instanceof Activity)
            ((Activity) host).startActivityForResult(intent, requestCode);
        else if (host instanceof Fragment)
            ((Fragment) host).startActivityForResult(intent, requestCode);
        else if (host instanceof android.app.Fragment)
            ((android.app.Fragment) host).startActivityForResult(intent, requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.title);
        dest.writeString(this.positiveButtonText);
        dest.writeString(this.negativeButtonText);
        dest.writeInt(this.requestCode);
    }

    // Opens this app's details page in the system settings.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A URI with scheme package and this app's package name selects which app's details page
        // opens.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startForResult(intent);
    }
}
