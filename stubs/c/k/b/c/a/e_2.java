// Stand-in for the Google Mobile Ads AdRequest (obfuscated c.k.b.c.a.e_2) and its Builder a_2.
package c.k.b.c.a;

import app.parse.codec.dn2;

public class e_2 {
    public final dn2 a;

    protected e_2(dn2 a) {
        this.a = a;
    }

    public static class a_2 {
        public final dn2 a = new dn2();

        public e_2 a() {
            return new e_2(a);
        }
    }
}
