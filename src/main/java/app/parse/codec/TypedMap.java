/*
 * Declares a generic type with two parameters and no members.
 */
package app.parse.codec;

public final class TypedMap<K, V> {
}
