// Stand-in for the Firebase Realtime Database's Node: one value of the tree.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
    // a map of children in key order, a String, Long, Double or Boolean, or null
    public final Object a;

    protected Node(Object value) {
        a = value;
    }

    public static Node of(Object value) {
        if (value == null) {
            return EmptyNode.g;
        }
        if (value instanceof String) {
            return new StringNode((String) value, EmptyNode.g);
        }
        return value instanceof Long ? new LongNode((Long) value) : new Node(value);
    }

    /** children become a Map, or a List when their keys are 0, 1, 2, ... */
    public Object getValue() {
        return plain(a);
    }

    /** isLeafNode */
    public boolean u() {
        return a != null && !(a instanceof Map);
    }

    public boolean isEmpty() {
        return a == null;
    }

    /** getChildCount */
    public int v() {
        return a instanceof Map ? ((Map<?, ?>) a).size() : 0;
    }

    private static Object plain(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        List<Object> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
            Object childValue = plain(child.getValue());
            if (list.size() == map.size() && child.getKey().equals(String.valueOf(list.size()))) {
                list.add(childValue);
            }
            map.put((String) child.getKey(), childValue);
        }
        return list.size() == map.size() ? list : map;
    }
}
