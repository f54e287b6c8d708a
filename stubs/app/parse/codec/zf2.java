// Stand-in for the ads SDK's wrapper of an app-open load callback.
package app.parse.codec;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class zf2 {
    public final AppOpenAd.AppOpenAdLoadCallback a;

    public zf2(AppOpenAd.AppOpenAdLoadCallback a) {
        this.a = a;
    }
}
