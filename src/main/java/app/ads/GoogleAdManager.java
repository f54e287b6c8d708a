package app.ads;

public class GoogleAdManager {
    public c.k.b.c.a.v.e_2 ad;
    public Boolean loaded = false;
    public static GoogleAdManager instance = null;

    /**
     * Creates the single shared instance on first use. This is not thread-safe.
     */
    public static GoogleAdManager getInstance() {
        if (instance == null) {
            instance = new GoogleAdManager();
        }
        return instance;
    }
}
