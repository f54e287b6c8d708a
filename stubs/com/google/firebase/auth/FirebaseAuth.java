// Stand-in for Firebase Auth's FirebaseAuth: a the app, f the current user (kept while the app
// runs), h the tenant id; e.f(..) signs in with e-mail and password, which succeeds at once.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import com.google.firebase.auth.FirebaseUser;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    public final FirebaseApp a = defaultApp();
    public final Api e = new Api();
    public FirebaseUser f;
    public String h;

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    private static FirebaseApp defaultApp() {
        try {
            return FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Told the user that signed in. */
    public class c_2 {
        public void a(FirebaseUser user) {
            f = user;
        }
    }

    public static final class Api {
        public Task<com.google.firebase.auth.AuthResult> f(FirebaseApp app, String email, String password, String tenantId, c_2 callback) {
            callback.a(new FirebaseUser());
            return Tasks.forResult(new com.google.firebase.auth.AuthResult());
        }
    }
}
