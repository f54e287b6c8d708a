// Stand-in for the ads SDK's registry: b is the client API, f reads flags (their default values).
package app.parse.codec;

public final class yk2 {
    public static final yk2 j = new yk2();
    public final jk2 b = new jk2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(q<T> flag) {
            return flag.a;
        }
    }
}
