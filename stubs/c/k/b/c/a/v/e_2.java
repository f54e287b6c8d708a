// Stand-in for the Google Mobile Ads PublisherInterstitialAd (obfuscated c.k.b.c.a.v.e_2): loadAd
// answers D (loaded) on the main looper; a() shows it, which closes at once (n).
package c.k.b.c.a.v;

import android.content.Context;

import app.parse.codec.AdCore;

public class e_2 {
    public final AdCore a = new AdCore();

    public e_2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(c_2 request) {
        a.i(request.a);
    }

    public void a() {
        if (a.listener != null) {
            a.listener.n();
        }
    }
}
