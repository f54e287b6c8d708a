// Stand-in for Google Sign-In's GoogleSignInAccount: f the e-mail, g the display name, h the photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only e-mail, display name and photo here, while the real account also holds the id,
 * tokens and granted scopes.
 */
public class GoogleSignInAccount implements Parcelable {
    public final String f;
    public final String g;
    public final Uri h;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        f = email;
        g = displayName;
        h = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(f);
        out.writeString(g);
        out.writeParcelable(h, flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
