// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics-ktx), which is not to be
// had here as a usable Maven artifact. There is no analytics backend (see FirebaseAnalytics).
// Only the members the app calls.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The analytics of the (only) app, as firebase-analytics-ktx gives it; the stand-in keeps one. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
