// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: users live in this process only, no network.
// Only the members the app calls.
package com.google.firebase.auth;

/** The app reads only whether the sign-in task succeeded, so the result carries nothing here. */
public interface AuthResult {
}
