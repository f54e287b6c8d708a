// Stand-in for the ads SDK's task that tells a listener the status gn2.h.
package app.parse.codec;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class in2 implements Runnable {
    private final gn2 manager;
    private final OnInitializationCompleteListener listener;

    public in2(gn2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
