// Stand-in for the Firebase Realtime Database's ValueEventListener.
package com.google.firebase.database;

public interface ValueEventListener {
    /** onCancelled */
    void a(DatabaseError error);

    /** onDataChange */
    void b(DataSnapshot snapshot);
}
