// Stand-in for the Firebase Realtime Database's CustomClassMapper.
package com.google.firebase.database.core.utilities.encoding;

public class CustomClassMapper {
    /** convertToCustomClass: a value of the tree as the given type */
    public static <T> T b(Object value, Class<T> type) {
        return type.cast(value);
    }
}
