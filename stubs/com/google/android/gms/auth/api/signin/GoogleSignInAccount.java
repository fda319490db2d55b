// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: no account until a test signs one in (or answers the
// sign-in intent with one), held in this process only, no network. Only the members the app calls.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class GoogleSignInAccount implements Serializable {
    private final String email;
    private final String displayName;
    private final String photoUrl;

    GoogleSignInAccount(String email, String displayName, String photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /**
     * An unsigned JWT ("alg":"none") with the claims a Google id token has: sub (one per email),
     * email, name, picture. Firebase Auth's stand-in signs in with it (GoogleAuthProvider).
     */
    public String getIdToken() {
        try {
            JSONObject claims = new JSONObject()
                    .put("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("email", email)
                    .put("name", displayName)
                    .put("picture", photoUrl);
            return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
