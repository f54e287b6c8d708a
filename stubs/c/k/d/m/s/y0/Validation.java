// Stand-in for the Firebase Realtime Database's Validation.
package c.k.d.m.s.y0;

import java.util.regex.Pattern;

public class Validation {
    /** the characters that no key may hold */
    public static final Pattern a = Pattern.compile("[\\[\\]\\.#$]");
}
