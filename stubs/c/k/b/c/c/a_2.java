// Stand-in for the Google Mobile Ads SDK's log (obfuscated c.k.b.c.c.a_2), under the tag "Ads".
package c.k.b.c.c;

import android.util.Log;

public final class a_2 {
    public static void x3(String message) {
        Log.i("Ads", message);
    }

    public static void q3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void m3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
