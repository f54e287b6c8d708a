// Stand-in for the ads SDK's settings manager behind MobileAds.initialize: the listeners in a are
// told the initialization status once the manager c_4 reports it through a_2.
package app.parse.codec;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class gn2 {
    private static gn2 instance;
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public cm2 c_4;
    public boolean d;
    public boolean e;
    /** The request configuration. */
    public final Object g = new Object();
    public ln2 h;

    public static gn2 e() {
        if (instance == null) {
            instance = new gn2();
        }
        return instance;
    }

    /** The initialization status. */
    public InitializationStatus a() {
        return new InitializationStatus();
    }

    /** The SDK version. */
    public String b() {
        return "20.6.0";
    }

    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new cm2();
        }
    }

    /** Told by the manager that initialization is complete. */
    public final class a_2 {
        public a_2(Object unused) {
        }

        public void a() {
            List<OnInitializationCompleteListener> listeners;
            synchronized (b) {
                d = false;
                e = true;
                listeners = new ArrayList<>(gn2.this.a);
                gn2.this.a.clear();
            }
            for (OnInitializationCompleteListener listener : listeners) {
                listener.a(gn2.this.a());
            }
        }
    }
}
