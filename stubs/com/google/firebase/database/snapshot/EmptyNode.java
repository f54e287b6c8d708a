// Stand-in for the Firebase Realtime Database's EmptyNode: where there is no data.
package com.google.firebase.database.snapshot;

public class EmptyNode extends Node {
    public static final EmptyNode g = new EmptyNode();

    private EmptyNode() {
        super(null);
    }
}
