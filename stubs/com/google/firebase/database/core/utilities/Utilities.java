// Stand-in for the Firebase Realtime Database's Utilities.
package com.google.firebase.database.core.utilities;

public class Utilities {
    /** hardAssert */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
