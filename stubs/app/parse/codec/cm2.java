// Stand-in for the ads SDK's remote settings manager: initialize() completes at once, reported
// on the main looper to the callback that j1 set.
package app.parse.codec;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class cm2 {
    private gn2.a_2 callback;

    public void j1(gn2.a_2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void F4(kb adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        zk.b.post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }

    public void H6(String adUnitId, IObjectWrapper task) throws RemoteException {
    }
}
