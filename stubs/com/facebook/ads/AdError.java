// Stand-in for the Facebook Audience Network AdError; the stand-in's loads never fail.
package com.facebook.ads;

public class AdError {
}
