package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt here). The account signed in on this
 * device is the one the system property "signin.standin.account" names (none by default); signing
 * out or revoking access through a client forgets it.
 */
public final class GoogleSignIn {
    static GoogleSignInAccount signedIn = accountFromSetting();

    private GoogleSignIn() {
    }

    private static GoogleSignInAccount accountFromSetting() {
        String name = System.getProperty("signin.standin.account");
        return name == null || name.isEmpty() ? null : new GoogleSignInAccount(name);
    }

    /** For tests: signs in again the account the setting names now (the class is loaded once per JVM sandbox). */
    public static void resetForTests() {
        signedIn = accountFromSetting();
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }
}
