// Stand-in for the Lottie-to-video encoder's finish callback type (obfuscated h.c.a.a_2): the
// callers hand in an empty one and nothing calls it.
package h.c.a;

public interface a_2<T> {
}
