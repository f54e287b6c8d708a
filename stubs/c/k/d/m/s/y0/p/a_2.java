// Stand-in for the Firebase Realtime Database's CustomClassMapper.
package c.k.d.m.s.y0.p;

public class a_2 {
    /** convertToCustomClass: a value of the tree as the given type */
    public static <T> T b(Object value, Class<T> type) {
        return type.cast(value);
    }
}
