/*
 * Builds the Robolectric application for the first-run tests. It gives the active network internet
 * or leaves it without any, and grants POST_NOTIFICATIONS when asked. It also clears the billing
 * hooks and the subscription state in Constants.
 */
package com.calrevex.tracker.numbertracker

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.android.billingclient.api.PlayBillingTestHooks
import com.calrevex.tracker.numbertracker.constants.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device state the first-run tests start from: online, notifications allowed, nothing bought. */
object FirstRun {
    fun device(online: Boolean = true, notifications: Boolean = true): Application {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // A fresh capabilities object has no capabilities, so offline means the active network
        // exists but reports no internet.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Permissions are only granted here and never revoked.
        if (notifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The process-wide state a new process starts with.
        PlayBillingTestHooks.reset()
        Constants.isSubscribed = false
        Constants.isCallerIdSubscribed = false
        Constants.previousPurchaseToken = ""
        return app
    }
}
