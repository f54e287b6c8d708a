// Stand-in for the ads SDK's app-open ad; a is its remote side.
package app.parse.codec;

import c.k.b.c.a.u.a_2;

public final class kg2 extends a_2 {
    public final ol2 a;

    public kg2(ol2 a) {
        this.a = a;
    }
}
