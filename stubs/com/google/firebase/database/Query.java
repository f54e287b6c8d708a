// Stand-in for the Firebase Realtime Database's Query: a path, its
// ordering, start key and limit, and the value listeners on it.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.StringNode;

public class Query {
    public final Repo a;
    public final Path b;
    public final QueryParams c_4;
    // an orderBy call has been made
    public final boolean d;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        a = repo;
        b = path;
        c_4 = params;
        d = orderByCalled;
    }

    /** addEventRegistration: the listener gets the data now and again after every write under the path */
    public void a(ValueEventRegistration registration) {
        a.add(registration);
    }

    /** addListenerForSingleValueEvent */
    public void b(ValueEventListener listener) {
        a.post(new ValueEventRegistration(a, listener, this));
    }

    /** addValueEventListener */
    public void c(ValueEventListener listener) {
        a(new ValueEventRegistration(a, listener, this));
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
