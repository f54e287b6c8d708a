// Stand-in for the ads SDK's flag definitions; G2 is "initialization is available".
package app.parse.codec;

import android.content.Context;

public final class e0 {
    public static final q<Boolean> G2 = new q<>(true);

    public static void a(Context context) {
    }
}
