// Stand-in for the Firebase Realtime Database (FirebaseDatabase, h_2 in the obfuscated callers): one
// JSON tree kept in memory, loaded once from the file that the system property
// firebase.database.seed names (default stubs/seed/database.json). Writes are not saved to the file.
package c.k.d.m;

import java.util.ArrayList;

import c.k.d.m.s.Repo;
import c.k.d.m.s.l_2;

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
        return new DatabaseReference(repo, new l_2(new ArrayList<>()));
    }
}
