/*
 * Lazily created shared holder of a string-keyed bitmap map; the map itself starts null, not
 * empty.
 */
package app.ads;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
    public HashMap<String, Bitmap> bitmapCache;

    public static BitmapCache instance = null;

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }
}
