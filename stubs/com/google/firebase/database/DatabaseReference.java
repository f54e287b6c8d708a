// Stand-in for the Firebase Realtime Database's DatabaseReference:
// a place in the tree, read through Query and written with setValue.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.ChildKey;

public class DatabaseReference extends Query {

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, new QueryParams(), false);
    }

    /** child: the path may hold several keys parted by '/' */
    public DatabaseReference h(String path) {
        if (Validation.a.matcher(path).find()) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
        }
        Path childPath = b;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                childPath = childPath.w(ChildKey.i(key));
            }
        }
        return new DatabaseReference(a, childPath);
    }

    /** getKey: the last key of the path, null at the root */
    public String i() {
        return b.isEmpty() ? null : b.R().c_4;
    }

    /** setValue: null removes the node; maps, lists and beans (by their fields) become children */
    public Task<Void> j(Object value) {
        a.write(b, value);
        return Tasks.forResult(null);
    }

    /** updateChildren: sets each child that the map names (a key may hold '/'), leaving the others */
    public Task<Void> updateChildren(Map<String, Object> children) {
        for (Map.Entry<String, Object> child : children.entrySet()) {
            h(child.getKey()).j(child.getValue());
        }
        return Tasks.forResult(null);
    }
}
