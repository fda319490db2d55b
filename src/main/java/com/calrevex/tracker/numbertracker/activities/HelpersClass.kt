package com.calrevex.tracker.numbertracker.activities

import android.app.Activity
import com.calrevex.tracker.numbertracker.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object HelpersClass {
    /** Google Sign-In asking for the email and an id token, which Firebase Auth signs in with. */
    fun getSignInClient(activity: Activity): GoogleSignInClient =
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
}
