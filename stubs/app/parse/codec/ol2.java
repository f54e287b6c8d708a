// Stand-in for the ads SDK's remote app-open ad manager and ad: h4 loads, which succeeds on the
// main looper with an ad (kg2) over this manager; i5 shows it, which calls its shown, then its
// dismissed callback at once.
package app.parse.codec;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ol2 {
    private zf2 loadCallback;

    public void y5(ik2 orientation) throws RemoteException {
    }

    public void q3(zf2 loadCallback) throws RemoteException {
        this.loadCallback = loadCallback;
    }

    public void h4(dn2 request) throws RemoteException {
        zk.b.post(() -> loadCallback.a.b(new kg2(this)));
    }

    public void i5(IObjectWrapper activity, bg2 callback) throws RemoteException {
        callback.a.c();
        callback.a.a();
    }
}
