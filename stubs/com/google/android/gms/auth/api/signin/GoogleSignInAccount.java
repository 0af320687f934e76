package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a signed-in Google account: only its display name.
 */
public final class GoogleSignInAccount {
    private final String displayName;

    GoogleSignInAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
