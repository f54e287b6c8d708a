// Stand-in for the Firebase Realtime Database's ValueEventListener (o in the obfuscated callers).
package c.k.d.m;

public interface ValueEventListener {
    /** onCancelled */
    void a(DatabaseError error);

    /** onDataChange */
    void b(DataSnapshot snapshot);
}
