// Stand-in for the ads SDK's converter of an ad request into its parcel.
package app.parse.codec;

import android.content.Context;

public final class xj2 {
    public static dn2 a(Context context, dn2 request) {
        return request;
    }
}
