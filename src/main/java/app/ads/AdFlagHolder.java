/*
 * Lazily created shared holder of one Boolean shown flag, initially false, returned by
 * getInstance.
 */
package app.ads;

public class AdFlagHolder {

    public static AdFlagHolder instance = null;

    public Boolean shownFlag = false;

    public static AdFlagHolder getInstance() {
        if (instance == null) {
            instance = new AdFlagHolder();
        }
        return instance;
    }

}
