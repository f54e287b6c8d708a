// Stand-in for the Firebase Realtime Database's repository (Repo): the one in-memory tree, loaded
// from the seed file, and the value listeners on it, which are called on the main thread.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;

public class Repo {
    public interface Clock {
        long a();
    }

    /** the clock that push ids are made from */
    public final Clock b = System::currentTimeMillis;

    private final List<ValueEventRegistration> registrations = new ArrayList<>();
    // a map of children in key order, a String, Long, Double or Boolean, or null
    private Object root;

    public Repo(String seedFile) {
        try {
            root = normalize(new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database seed " + seedFile, e);
        }
    }

    /** a copy of the value at the path */
    public synchronized Object read(Path path) {
        Object value = root;
        for (String key : path.a) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return normalize(value);
    }

    /** sets the value at the path (null removes it), then calls the listeners above or below it */
    public void write(Path path, Object value) {
        List<ValueEventRegistration> affected = new ArrayList<>();
        synchronized (this) {
            root = put(root, path.a, 0, normalize(value));
            for (ValueEventRegistration registration : registrations) {
                int common = Math.min(path.a.size(), registration.c.b.a.size());
                if (path.a.subList(0, common).equals(registration.c.b.a.subList(0, common))) {
                    affected.add(registration);
                }
            }
        }
        for (ValueEventRegistration registration : affected) {
            post(registration);
        }
    }

    public synchronized void add(ValueEventRegistration registration) {
        registrations.add(registration);
        post(registration);
    }

    public synchronized void remove(ValueEventListener listener, Path path) {
        registrations.removeIf(registration -> registration.b == listener && registration.c.b.a.equals(path.a));
    }

    /** hands what the registration's query selects now to its listener, on the main thread */
    public void post(ValueEventRegistration registration) {
        Query query = registration.c;
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, query.b), Node.of(query.c_4.select(read(query.b))));
        new Handler(Looper.getMainLooper()).post(() -> registration.b.b(snapshot));
    }

    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> children = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KeyIndex.c_4);
        String key = keys.get(index);
        Object child = put(children.get(key), keys, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    /** a new copy of a value in the tree's form: JSON objects and arrays, maps, lists and beans become
     * maps in key order, whole numbers Long, other numbers Double; nulls and empty maps are dropped */
    private static Object normalize(Object value) {
        if (value == null || value == JSONObject.NULL || value instanceof String || value instanceof Boolean) {
            return value == JSONObject.NULL ? null : value;
        }
        if (value instanceof Number) {
            return value instanceof Double || value instanceof Float ? (Object) ((Number) value).doubleValue() : (Object) ((Number) value).longValue();
        }
        Map<String, Object> children = new TreeMap<>(KeyIndex.c_4);
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putChild(children, String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (value instanceof List) {
                for (int i = 0; i < ((List<?>) value).size(); i++) {
                    putChild(children, String.valueOf(i), ((List<?>) value).get(i));
                }
            } else if (value instanceof JSONObject) {
                for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    putChild(children, key, ((JSONObject) value).get(key));
                }
            } else if (value instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    putChild(children, String.valueOf(i), ((JSONArray) value).get(i));
                }
            } else {
                for (Field field : value.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        putChild(children, field.getName(), field.get(value));
                    }
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot store " + value, e);
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object child = normalize(value);
        if (child != null) {
            children.put(key, child);
        }
    }
}
