// Stand-in for Google Sign-In's GoogleSignInResult (obfuscated c.k.b.c.b.a.d.b_2): c the status,
// d the account.
package c.k.b.c.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final Status c;
    public final GoogleSignInAccount d;

    public b_2(GoogleSignInAccount account, Status status) {
        c = status;
        d = account;
    }
}
