// Stand-in for the Firebase Realtime Database's StringNode.
package com.google.firebase.database.snapshot;

public class StringNode extends Node {
    /** the tree keeps no priorities, so the priority is not kept either */
    public StringNode(String value, Node priority) {
        super(value);
    }
}
