// Stand-in for the Firebase Realtime Database's QueryParams: ordering, start and limit of a query.
package com.google.firebase.database.core.view;

import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.ChildKey;

public class QueryParams {
    public enum ViewFrom { LEFT }

    // limit
    public Integer a;
    // the end the limit counts from
    public ViewFrom b;
    // start value
    public Node c_4;
    // start name
    public ChildKey d;
    // ordering; children are kept in key order either way
    public KeyIndex g;

    /** copy */
    public QueryParams a() {
        QueryParams params = new QueryParams();
        params.a = a;
        params.b = b;
        params.c_4 = c_4;
        params.d = d;
        params.g = g;
        return params;
    }

    /** hasEnd: no caller sets an end */
    public boolean g() {
        return false;
    }

    /** hasLimit */
    public boolean h() {
        return a != null;
    }

    /** hasStart */
    public boolean i() {
        return c_4 != null;
    }

    /** isValid */
    public boolean j() {
        return !(i() && g() && h() && b == null);
    }

    /** the children of a value that these params select: from the start key on, at most the limit */
    public Object select(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        String start = i() && !c_4.isEmpty() ? String.valueOf(c_4.a) : null;
        Map<String, Object> selected = new TreeMap<>(KeyIndex.c_4);
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
            String key = (String) child.getKey();
            if (h() && selected.size() == a) {
                break;
            }
            if (start == null || KeyIndex.c_4.compare(key, start) >= 0) {
                selected.put(key, child.getValue());
            }
        }
        return selected.isEmpty() ? null : selected;
    }
}
