// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does
// not serve. The sign-in service is not rebuilt: users live in this process only, no network.
// Only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null until a sign-in succeeds, and again after signOut. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** As the real service: a signed-in anonymous user is kept, anyone else is replaced by a new one. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.anonymous) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString(), null, null, null, true);
        }
        return Tasks.forResult(new AuthResult() { });
    }

    /** Fails with the service's message when the credential does not hold (e.g. a wrong SMS code). */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            currentUser = credential.signIn();
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new AuthResult() { });
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
