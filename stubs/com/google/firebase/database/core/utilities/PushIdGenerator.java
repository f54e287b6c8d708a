// Stand-in for the Firebase Realtime Database's PushIdGenerator: the state that the callers make
// time-ordered unique push keys from.
package com.google.firebase.database.core.utilities;

import java.util.Random;

public class PushIdGenerator {
    public static final Random a = new Random();
    // time of the last push key
    public static long b;
    // random part of the last push key, one 0..63 value per character
    public static final int[] c = new int[12];
}
