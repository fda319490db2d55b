package com.calrevex.tracker.numbertracker.activities

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.calrevex.tracker.numbertracker.utils.AppUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SignInManager {
    private const val TAG = "SignInManager"

    /**
     * Opens Google's sign-in screen from the activity; the account picked signs in to Firebase with
     * its id token, and the activity then starts again, signed in. Leaving the sign-in screen without
     * an account leaves the user signed out.
     */
    fun signIn(activity: Activity, scope: CoroutineScope, client: GoogleSignInClient) {
        scope.launch(Dispatchers.Main) {
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = (activity as ComponentActivity).activityResultRegistry
                .register("google_sign_in", ActivityResultContracts.StartActivityForResult()) { result ->
                    launcher.unregister()
                    AppUtils.hideLoadingDialog()
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                        .continueWithTask { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(it.result.idToken, null)) }
                        .addOnSuccessListener {
                            activity.startActivity(activity.intent)
                            activity.finish()
                        }
                        .addOnFailureListener { Log.e(TAG, "signIn: ${it.message}") }
                }
            launcher.launch(client.signInIntent)
        }
    }
}
