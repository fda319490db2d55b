// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: no account until a test signs one in (or answers the
// sign-in intent with one), held in this process only, no network. Only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED: the user left the sign-in screen without an account. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The result of the sign-in intent (GoogleSignInClient.getSignInIntent): the account picked, now signed in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        setLastSignedIn(account);
        return Tasks.forResult(account);
    }

    /** Test hook: the user signs in with this Google account (photoUrl may be null). */
    public static GoogleSignInAccount signInForTest(String email, String displayName, String photoUrl) {
        GoogleSignInAccount account = new GoogleSignInAccount(email, displayName, photoUrl);
        setLastSignedIn(account);
        return account;
    }

    /** Test hook: the data the sign-in screen returns (with RESULT_OK) when the user picks this account. */
    public static Intent signInResultForTest(String email, String displayName, String photoUrl) {
        return new Intent().putExtra(EXTRA_ACCOUNT, new GoogleSignInAccount(email, displayName, photoUrl));
    }

    static synchronized void setLastSignedIn(GoogleSignInAccount account) {
        lastSignedIn = account;
    }
}
