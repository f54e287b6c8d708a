// Stand-in for the ads SDK's task that tells a listener the status gn2.h.
package app.parse.codec;

import c.k.b.c.a.y.c_2;

public final class in2 implements Runnable {
    private final gn2 manager;
    private final c_2 listener;

    public in2(gn2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
