/*
 * Sends a named analytics event with its parameters through Firebase Analytics for the context.
 */
package com.calrevex.tracker.numbertracker.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventHelper {
    fun logEvent(context: Context, name: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }
}
