// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: no account until a test signs one in (or answers the
// sign-in intent with one), held in this process only, no network. Only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** Starts Google's account picker; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Revoking access also signs the account out: getLastSignedInAccount is null afterwards. */
    public Task<Void> revokeAccess() {
        GoogleSignIn.setLastSignedIn(null);
        return Tasks.forResult(null);
    }
}
