// Stand-in for the Firebase Realtime Database's ChildKey.
package c.k.d.m.u;

public class b_2 {
    public final String c_4;

    private b_2(String key) {
        c_4 = key;
    }

    /** fromString */
    public static b_2 i(String key) {
        return new b_2(key);
    }
}
