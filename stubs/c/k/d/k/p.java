// Stand-in for Firebase Auth's FirebaseUser (obfuscated c.k.d.k.p).
package c.k.d.k;

public class p {
}
