// Stand-in for the ads SDK's task handed to the settings manager after initialize.
package app.parse.codec;

import android.content.Context;

public final class jn2 {
    public jn2(gn2 manager, Context context) {
    }
}
