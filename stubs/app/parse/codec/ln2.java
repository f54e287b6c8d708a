// Stand-in for the ads SDK's initialization status used when initialization is unavailable.
package app.parse.codec;

import c.k.b.c.a.y.b_2;

public final class ln2 extends b_2 {
    public ln2(gn2 manager) {
    }
}
