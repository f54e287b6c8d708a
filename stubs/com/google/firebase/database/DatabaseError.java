// Stand-in for the Firebase Realtime Database's DatabaseError. The
// in-memory tree has no failing reads, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
}
