// Stand-in for the ads SDK's initialization status used when initialization is unavailable.
package app.parse.codec;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ln2 extends InitializationStatus {
    public ln2(gn2 manager) {
    }
}
