// Stand-in for the Google Mobile Ads PublisherInterstitialAd: loadAd
// answers D (loaded) on the main looper; a() shows it, which closes at once (n).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import app.parse.codec.AdCore;

public class PublisherInterstitialAd {
    public final AdCore a = new AdCore();

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(PublisherAdRequest request) {
        a.i(request.a);
    }

    public void a() {
        if (a.listener != null) {
            a.listener.n();
        }
    }
}
