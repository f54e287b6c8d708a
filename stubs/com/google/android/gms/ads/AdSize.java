// Stand-in for the Google Mobile Ads AdSize: a banner size, which the
// stand-in's plain banner does not use.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The fixed banner size. */
    public static final AdSize g = new AdSize();

    /** The adaptive banner size for a width in dp. */
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
