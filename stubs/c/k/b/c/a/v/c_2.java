// Stand-in for the Google Mobile Ads PublisherAdRequest (obfuscated c.k.b.c.a.v.c_2) and its
// Builder a_2; a.d holds the test device ids.
package c.k.b.c.a.v;

import app.parse.codec.dn2;
import c.k.b.c.a.e_2;

public final class c_2 extends e_2 {
    c_2(dn2 a) {
        super(a);
    }

    public static final class a_2 extends e_2.a_2 {
        @Override
        public c_2 a() {
            return new c_2(a);
        }
    }
}
