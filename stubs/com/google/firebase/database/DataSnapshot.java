// Stand-in for the Firebase Realtime Database's DataSnapshot: a copy
// of the data at a reference, taken when the event was raised.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public class DataSnapshot {
    public final IndexedNode a;
    public final DatabaseReference b;

    public DataSnapshot(DatabaseReference ref, Node node) {
        a = new IndexedNode(node);
        b = ref;
    }

    /** child: the path may hold several keys parted by '/' */
    public DataSnapshot a(String path) {
        DatabaseReference ref = b.h(path);
        Object value = a.c_4.a;
        for (String key : ref.b.a.subList(b.b.a.size(), ref.b.a.size())) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return new DataSnapshot(ref, Node.of(value));
    }

    /** getChildren, in key order */
    public Iterable<DataSnapshot> b() {
        List<DataSnapshot> children = new ArrayList<>();
        if (a.c_4.a instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) a.c_4.a).entrySet()) {
                children.add(new DataSnapshot(b.h((String) child.getKey()), Node.of(child.getValue())));
            }
        }
        return children;
    }

    /** getValue: a Map, a List, a String, Long, Double or Boolean, or null where there is no data */
    public Object c() {
        return a.c_4.getValue();
    }
}
