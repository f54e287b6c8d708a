// Stand-in for the Firebase Realtime Database's ValueEventRegistration: a value listener on a query.
package com.google.firebase.database.core;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class ValueEventRegistration {
    public final ValueEventListener b;
    public final Query c;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, Query spec) {
        b = listener;
        c = spec;
    }
}
