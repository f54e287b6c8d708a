// Stand-in for the ads SDK's main-thread handler holder.
package app.parse.codec;

import android.os.Handler;
import android.os.Looper;

public final class zk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
