// Stand-in for Google Sign-In's GoogleSignInOptions: n e-mail, o openid, p games-lite, q games
// scopes, r the default sign-in; d scopes, e account, f id token, g server auth code, h force
// refresh, i server client id, j hosted domain, k extensions, l log session id.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public class GoogleSignInOptions {
    public static final Scope n = new Scope("email");
    public static final Scope o = new Scope("openid");
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions r = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(o, new Scope("profile"))), null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> d;
    public final Account e;
    public final boolean f, g, h;
    public final String i, j;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> k;
    public final String l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken, boolean serverAuthCode,
            boolean forceRefresh, String serverClientId, String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        d = scopes;
        e = account;
        f = idToken;
        g = serverAuthCode;
        h = forceRefresh;
        i = serverClientId;
        j = hostedDomain;
        k = new ArrayList<>(extensions.values());
        l = logSessionId;
    }

    /** The extensions by their place in the list. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> s(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        for (int x = 0; x < extensions.size(); x++) {
            map.put(x, extensions.get(x));
        }
        return map;
    }
}
