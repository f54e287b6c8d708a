/*
 * Plain holder of a Lottie drawable plus a static instance slot.
 */
package app.ads;

public class AppConfigHolder {
    public com.airbnb.lottie.LottieDrawable settings;

    public static AppConfigHolder instance = null;
}
