// Stand-in for Google Sign-In's switch map over the sign-in implementations
// (obfuscated c.k.b.c.b.a.d.h_2).
package c.k.b.c.b.a.d;

public final class h_2 {
    public static final int[] a = {1, 2, 3};
}
