// Stand-in for the Firebase Realtime Database's ValueEventRegistration: a value listener on a query.
package c.k.d.m.s;

import c.k.d.m.Query;
import c.k.d.m.ValueEventListener;

public class r0 {
    public final ValueEventListener b;
    public final Query c;

    public r0(Repo repo, ValueEventListener listener, Query spec) {
        b = listener;
        c = spec;
    }
}
