// Stand-in for the ads SDK's wrapper of a full-screen content callback.
package app.parse.codec;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class bg2 {
    public final FullScreenContentCallback a;

    public bg2(FullScreenContentCallback a) {
        this.a = a;
    }
}
