// Stand-in for the ads SDK's wrapper of an app-open load callback.
package app.parse.codec;

import c.k.b.c.a.u.a_2;

public final class zf2 {
    public final a_2.a_3 a;

    public zf2(a_2.a_3 a) {
        this.a = a;
    }
}
