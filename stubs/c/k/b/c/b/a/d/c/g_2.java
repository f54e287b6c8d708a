// Stand-in for Google Sign-In's sign-in helper (obfuscated c.k.b.c.b.a.d.c.g_2): a the log, a(..)
// the intent that opens the sign-in screen.
package c.k.b.c.b.a.d.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.logging.Logger;

public final class g_2 {
    public static final Logger a = new Logger("GoogleSignInCommon", "[GoogleSignInCommon]");

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInHubActivity.class);
    }
}
