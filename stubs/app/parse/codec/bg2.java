// Stand-in for the ads SDK's wrapper of a full-screen content callback.
package app.parse.codec;

import c.k.b.c.a.l_2;

public final class bg2 {
    public final l_2 a;

    public bg2(l_2 a) {
        this.a = a;
    }
}
