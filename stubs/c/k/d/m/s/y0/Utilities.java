// Stand-in for the Firebase Realtime Database's Utilities (n_2 in the obfuscated callers).
package c.k.d.m.s.y0;

public class Utilities {
    /** hardAssert */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
