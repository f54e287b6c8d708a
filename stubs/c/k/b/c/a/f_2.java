// Stand-in for the Google Mobile Ads AdSize (obfuscated c.k.b.c.a.f_2): a banner size, which the
// stand-in's plain banner does not use.
package c.k.b.c.a;

import android.content.Context;

public final class f_2 {
    /** The fixed banner size. */
    public static final f_2 g = new f_2();

    /** The adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
