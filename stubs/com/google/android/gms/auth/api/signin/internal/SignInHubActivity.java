// Stand-in for Google Sign-In's sign-in screen: returns at once the account that the system
// properties signin.email, signin.name and signin.photo (a URI) name, and keeps it as the last
// signed-in account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import c.k.b.b.r0.c_2;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photo = System.getProperty("signin.photo", "");
        GoogleSignInAccount account = new GoogleSignInAccount(System.getProperty("signin.email", "user@example.com"),
                System.getProperty("signin.name", "User"), photo.isEmpty() ? null : Uri.parse(photo));
        c_2.save(this, account);
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        finish();
    }
}
