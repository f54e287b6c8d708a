// Stand-in for the Firebase Realtime Database's Validation.
package com.google.firebase.database.core.utilities;

import java.util.regex.Pattern;

public class Validation {
    /** the characters that no key may hold */
    public static final Pattern a = Pattern.compile("[\\[\\]\\.#$]");
}
