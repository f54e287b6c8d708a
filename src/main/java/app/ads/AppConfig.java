package app.ads;

/**
 * The ad switches read from the Ads node by LaunchController. Every flag is false until the node
 * has been read, so no ad is shown before that.
 */
public class AppConfig {
    public boolean facebookInterEnabled;
    public boolean facebookNativeEnabled;
    public boolean facebookBannerEnabled;
    public boolean googleInterEnabled;
    public boolean googleNativeEnabled;
    public boolean googleBannerEnabled;
    // Ctr: interstitials are counted, so only every second counted start shows one.
    public boolean ctrEnabled;

    public static AppConfig instance = null;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
