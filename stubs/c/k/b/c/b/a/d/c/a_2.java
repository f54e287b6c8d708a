// Stand-in for Google Sign-In's options extension (obfuscated c.k.b.c.b.a.d.c.a_2).
package c.k.b.c.b.a.d.c;

public final class a_2 {
}
