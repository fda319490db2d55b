package com.calrevex.tracker.numbertracker.located

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.google.gson.Gson
import models.TrackedDevice
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the be-located tests share: the app's tracker preferences and a wait on other threads. */
object Located {
    val app get() = RuntimeEnvironment.getApplication()

    val prefs: SharedPreferences
        get() = app.getSharedPreferences("app_internal_shared_preferences", Context.MODE_PRIVATE)

    fun storeDevices(vararg devices: TrackedDevice) {
        prefs.edit().putString("TrackingDeviceARNList", Gson().toJson(devices.toList())).commit()
    }

    fun storedDevices(): List<TrackedDevice> =
        Gson().fromJson(prefs.getString("TrackingDeviceARNList", "[]"), Array<TrackedDevice>::class.java).toList()

    /** Runs the main looper until done() holds (Amplify and OkHttp answer on their own threads). */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }
}
