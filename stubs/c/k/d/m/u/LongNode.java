// Stand-in for the Firebase Realtime Database's LongNode.
package c.k.d.m.u;

public class LongNode extends Node {
    LongNode(Long value) {
        super(value);
    }
}
