// Stand-in for the ads SDK's app-open ad; a is its remote side.
package app.parse.codec;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class kg2 extends AppOpenAd {
    public final ol2 a;

    public kg2(ol2 a) {
        this.a = a;
    }
}
