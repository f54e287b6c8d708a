// Stand-in for the Google Mobile Ads PublisherAdView (obfuscated c.k.b.c.a.v.d_2): a plain banner
// view; c_4.i(request) loads, and the listener hears D (loaded) on the main looper.
package c.k.b.c.a.v;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.parse.codec.AdCore;
import c.k.b.c.a.c_2;
import c.k.b.c.a.f_2;

public class d_2 extends FrameLayout {
    public final AdCore c_4 = new AdCore();

    public d_2(Context context) {
        super(context);
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(f_2... adSizes) {
    }

    public void setAdListener(c_2 listener) {
        c_4.a(listener);
    }
}
