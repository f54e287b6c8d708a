// Stand-in for the Google Mobile Ads FullScreenContentCallback: c is
// called when the full-screen ad shows, a when it is dismissed.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }
}
