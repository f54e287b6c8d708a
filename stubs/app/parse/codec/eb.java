// Stand-in for the ads SDK's loader of its dynamite module; there is nothing to load here.
package app.parse.codec;

import android.content.Context;

public final class eb {
    public static eb b;

    public void a(Context context, String version) {
    }
}
