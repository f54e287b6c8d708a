// Stand-in for Google Sign-In's account storage (obfuscated c.k.b.b.r0.c_2): the last signed-in
// account, kept in the app's SharedPreferences.
package c.k.b.b.r0;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class c_2 {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount h(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("email", null);
        if (email == null) {
            return null;
        }
        String photo = prefs.getString("photo", null);
        return new GoogleSignInAccount(email, prefs.getString("name", null), photo == null ? null : Uri.parse(photo));
    }

    public static void save(Context context, GoogleSignInAccount account) {
        // Only email, name and photo are kept, unlike Google Sign-In's storage, which also saves
        // the account's id, tokens and scopes.
        prefs(context).edit().putString("email", account.f).putString("name", account.g)
                .putString("photo", account.h == null ? null : account.h.toString()).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
