// Stand-in for the Google Mobile Ads LoadAdError; the stand-in's loads
// never fail, so none is made.
package com.google.android.gms.ads;

public class LoadAdError {
}
