// Stand-in for the Firebase Realtime Database's ChildKey.
package com.google.firebase.database.snapshot;

public class ChildKey {
    public final String c_4;

    private ChildKey(String key) {
        c_4 = key;
    }

    /** fromString */
    public static ChildKey i(String key) {
        return new ChildKey(key);
    }
}
