// Stand-in for Google Sign-In's GoogleSignInClient: a the context,
// c_4 the options, d() the sign-in implementation (2: Google Play services), c() signs out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import c.k.b.b.r0.c_2;

public class GoogleSignInClient {
    public final Context a;
    public final GoogleSignInOptions c_4;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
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
