// Stand-in for play-services' ObjectWrapper (obfuscated c.k.b.c.e.b_2): wraps an object handed to
// the ads SDK.
package c.k.b.c.e;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
