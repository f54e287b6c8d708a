// Stand-in for the Firebase Realtime Database's Path: the keys from the root down.
package c.k.d.m.s;

import java.util.ArrayList;
import java.util.List;

import c.k.d.m.u.b_2;

public class l_2 {
    public final List<String> a;

    public l_2(List<String> keys) {
        a = keys;
    }

    /** child */
    public l_2 w(b_2 key) {
        List<String> keys = new ArrayList<>(a);
        keys.add(key.c_4);
        return new l_2(keys);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    /** getBack: the last key */
    public b_2 R() {
        return isEmpty() ? null : b_2.i(a.get(a.size() - 1));
    }
}
