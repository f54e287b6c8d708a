// Stand-in for the Firebase Realtime Database's IndexedNode: the node that a snapshot holds.
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final Node c_4;

    public IndexedNode(Node node) {
        c_4 = node;
    }
}
