// Stand-in for the Firebase Realtime Database's EmptyNode: where there is no data.
package c.k.d.m.u;

public class EmptyNode extends Node {
    public static final EmptyNode g = new EmptyNode();

    private EmptyNode() {
        super(null);
    }
}
