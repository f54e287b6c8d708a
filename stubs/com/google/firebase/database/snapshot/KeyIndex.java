// Stand-in for the Firebase Realtime Database's KeyIndex: the order of children by key, keys that are
// 32-bit integers first in numeric order, then the others as strings.
package com.google.firebase.database.snapshot;

import java.util.Comparator;

public class KeyIndex implements Comparator<String> {
    public static final KeyIndex c_4 = new KeyIndex();

    @Override
    public int compare(String key1, String key2) {
        Integer int1 = asInt(key1);
        Integer int2 = asInt(key2);
        if (int1 != null && int2 != null) {
            return int1.compareTo(int2);
        }
        if (int1 != null || int2 != null) {
            return int1 != null ? -1 : 1;
        }
        return key1.compareTo(key2);
    }

    private static Integer asInt(String key) {
        try {
            Integer value = Integer.valueOf(key);
            return value.toString().equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
