// Stand-in for the ads SDK's flag: a holds its default value.
package app.parse.codec;

public final class q<T> {
    public final T a;

    public q(T a) {
        this.a = a;
    }
}
