// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: users live in this process only, no network.
// Only the members the app calls.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/** Signs in with the id token of a Google account (the Google Sign-In stand-in's accounts carry one). */
public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleCredential(idToken);
    }

    private static final class GoogleCredential extends AuthCredential {
        private final String idToken;

        GoogleCredential(String idToken) {
            this.idToken = idToken;
        }

        /** Reads the token's claims (sub, email, name, picture); one Google account keeps one uid. */
        @Override
        FirebaseUser signIn() throws FirebaseException {
            try {
                String[] parts = idToken.split("\\.");
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                String uid = UUID.nameUUIDFromBytes(("google.com:" + claims.getString("sub")).getBytes(StandardCharsets.UTF_8)).toString();
                String picture = claims.optString("picture", null);
                return new FirebaseUser(uid, claims.optString("name", null), claims.optString("email", null),
                        picture == null ? null : Uri.parse(picture), false);
            } catch (RuntimeException | JSONException e) {
                throw new FirebaseException("The supplied auth credential is malformed or has expired.");
            }
        }
    }
}
