// Stand-in for the ads SDK's settings manager behind MobileAds.initialize: the listeners in a are
// told the initialization status once the manager c_4 reports it through a_2.
package app.parse.codec;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import c.k.b.c.a.y.b_2;
import c.k.b.c.a.y.c_2;

public final class gn2 {
    private static gn2 instance;
    public final List<c_2> a = new ArrayList<>();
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
    public b_2 a() {
        return new b_2();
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
            List<c_2> listeners;
            synchronized (b) {
                d = false;
                e = true;
                listeners = new ArrayList<>(gn2.this.a);
                gn2.this.a.clear();
            }
            for (c_2 listener : listeners) {
                listener.a(gn2.this.a());
            }
        }
    }
}
