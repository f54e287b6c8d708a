// Stand-in for the Facebook Audience Network AdSettings; test devices mean nothing here.
package com.facebook.ads;

public final class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
