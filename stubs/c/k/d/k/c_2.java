// Stand-in for Firebase Auth's AuthResult (obfuscated c.k.d.k.c_2).
package c.k.d.k;

public class c_2 {
}
