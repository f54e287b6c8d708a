// Stand-in for the Firebase Realtime Database's Query (l_2 in the obfuscated callers): a path, its
// ordering, start key and limit, and the value listeners on it.
package c.k.d.m;

import c.k.d.m.s.Repo;
import c.k.d.m.s.l_2;
import c.k.d.m.s.r0;
import c.k.d.m.s.z0.QueryParams;
import c.k.d.m.u.KeyIndex;
import c.k.d.m.u.StringNode;

public class Query {
    public final Repo a;
    public final l_2 b;
    public final QueryParams c_4;
    // an orderBy call has been made
    public final boolean d;

    public Query(Repo repo, l_2 path, QueryParams params, boolean orderByCalled) {
        a = repo;
        b = path;
        c_4 = params;
        d = orderByCalled;
    }

    /** addEventRegistration: the listener gets the data now and again after every write under the path */
    public void a(r0 registration) {
        a.add(registration);
    }

    /** addListenerForSingleValueEvent */
    public void b(ValueEventListener listener) {
        a.post(new r0(a, listener, this));
    }

    /** addValueEventListener */
    public void c(ValueEventListener listener) {
        a(new r0(a, listener, this));
    }

    /** getSpec: what a registration reads, this query's path and params */
    public Query d() {
        return this;
    }

    /** limitToFirst */
    public Query e(int limit) {
        QueryParams params = c_4.a();
        params.a = limit;
        params.b = QueryParams.ViewFrom.LEFT;
        return new Query(a, b, params, d);
    }

    /** removeEventListener */
    public void f(ValueEventListener listener) {
        a.remove(listener, b);
    }

    /** validateQueryEndpoints: ordered by key, a start can only be a key */
    public void g(QueryParams params) {
        if (params.g == KeyIndex.c_4 && params.i() && !params.c_4.isEmpty() && !(params.c_4 instanceof StringNode)) {
            throw new IllegalArgumentException("You must use startAt(String value) in combination with orderByKey()");
        }
    }
}
