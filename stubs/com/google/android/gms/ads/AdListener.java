// Stand-in for the Google Mobile Ads AdListener: told what happens to a
// banner, interstitial or native load. D loaded, w failed, n closed, K opened, l clicked, B left.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void D() {
    }

    public void w(LoadAdError loadAdError) {
    }

    public void n() {
    }

    public void K() {
    }

    public void l() {
    }

    public void B() {
    }
}
