// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: users live in this process only, no network.
// Only the members the app calls.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public abstract class AuthCredential {
    /** The user this credential signs in, as the service would answer; throws when it does not hold. */
    abstract FirebaseUser signIn() throws FirebaseException;
}
