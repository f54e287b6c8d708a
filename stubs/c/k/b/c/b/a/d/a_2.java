// Stand-in for Google Sign-In's GoogleSignInClient (obfuscated c.k.b.c.b.a.d.a_2): a the context,
// c_4 the options, d() the sign-in implementation (2: Google Play services), c() signs out.
package c.k.b.c.b.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import c.k.b.b.r0.c_2;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions c_4;

    public a_2(Activity activity, GoogleSignInOptions options) {
        a = activity;
        c_4 = options;
    }

    public int d() {
        return 2;
    }

    public void c() {
        c_2.clear(a);
    }
}
