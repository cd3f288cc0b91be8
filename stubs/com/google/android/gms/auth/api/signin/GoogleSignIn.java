// Stand-in for Google Play services' GoogleSignIn (Google Sign-In can't run here). It signs in nobody on its
// own: the result of the sign-in intent is whatever the caller (a test) hands back, with the account in the
// extras "idToken", "email", "givenName" and "familyName"; no result or no token means the sign-in failed.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private GoogleSignIn() {
    }

    /** The signed-in account, or a failed task when the sign-in failed or was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("idToken") == null)
            return Tasks.forException(new Exception("Google sign-in failed or was cancelled"));
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("idToken"), data.getStringExtra("email"),
                data.getStringExtra("givenName"), data.getStringExtra("familyName")));
    }
}
