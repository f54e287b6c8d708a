// Stand-in for the ads SDK's call that makes an app-open ad manager.
package app.parse.codec;

import android.content.Context;

public final class pk2 {
    public pk2(jk2 clientApi, Context context, zj2 adSize, String adUnitId, kb adapterCreator) {
    }

    public ol2 b(Context context, boolean remote) {
        return new ol2();
    }
}
