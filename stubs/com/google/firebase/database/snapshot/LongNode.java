// Stand-in for the Firebase Realtime Database's LongNode.
package com.google.firebase.database.snapshot;

public class LongNode extends Node {
    LongNode(Long value) {
        super(value);
    }
}
