// Stand-in for the Firebase Realtime Database (FirebaseDatabase): one
// JSON tree kept in memory, loaded once from the file that the system property
// firebase.database.seed names (default stubs/seed/database.json). Writes are not saved to the file.
package com.google.firebase.database;

import java.util.ArrayList;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.Path;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Repo repo = new Repo(System.getProperty("firebase.database.seed", "stubs/seed/database.json"));

    /** getInstance */
    public static synchronized FirebaseDatabase a() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** getReference: the root of the tree */
    public DatabaseReference b() {
        return new DatabaseReference(repo, new Path(new ArrayList<>()));
    }
}
