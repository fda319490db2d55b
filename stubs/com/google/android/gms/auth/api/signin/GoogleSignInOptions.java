// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: no account until a test signs one in (or answers the
// sign-in intent with one), held in this process only, no network. Only the members the app calls.
package com.google.android.gms.auth.api.signin;

/** The stand-in's accounts always carry their email and an id token, so the options change nothing. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
