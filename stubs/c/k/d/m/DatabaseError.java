// Stand-in for the Firebase Realtime Database's DatabaseError (b_2 in the obfuscated callers). The
// in-memory tree has no failing reads, so none is ever made.
package c.k.d.m;

public class DatabaseError {
}
