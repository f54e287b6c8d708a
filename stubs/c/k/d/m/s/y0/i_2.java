// Stand-in for the Firebase Realtime Database's PushIdGenerator: the state that the callers make
// time-ordered unique push keys from.
package c.k.d.m.s.y0;

import java.util.Random;

public class i_2 {
    public static final Random a = new Random();
    // time of the last push key
    public static long b;
    // random part of the last push key, one 0..63 value per character
    public static final int[] c = new int[12];
}
