// Stand-in for the Firebase Realtime Database's Path: the keys from the root down.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.snapshot.ChildKey;

public class Path {
    public final List<String> a;

    public Path(List<String> keys) {
        a = keys;
    }

    /** child */
    public Path w(ChildKey key) {
        List<String> keys = new ArrayList<>(a);
        keys.add(key.c_4);
        return new Path(keys);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    /** getBack: the last key */
    public ChildKey R() {
        return isEmpty() ? null : ChildKey.i(a.get(a.size() - 1));
    }
}
