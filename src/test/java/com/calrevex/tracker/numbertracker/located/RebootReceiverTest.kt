/*
 * Checks that a boot broadcast starts LocationService with action "Start" only when the
 * fine-location permission is granted and a tracked device is stored, and that it starts nothing
 * when either is missing.
 */
package com.calrevex.tracker.numbertracker.located

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.calrevex.tracker.numbertracker.located.Located.app
import com.calrevex.tracker.numbertracker.services.LocationService
import models.TrackedDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RebootReceiverTest {
    private fun boot(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper runs the receiver before the read. nextStartedService also
        // removes the intent it returns, so each boot() sees only services started since the
        // previous call.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedService
    }

    @Test
    fun bootStartsTheServiceOnlyWithATrackedDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertNull(boot())

        Located.storeDevices(TrackedDevice("Ann", "ANN234", "token-ann"))
        val started = boot()!!
        assertEquals(LocationService::class.java.name, started.component!!.className)
        assertEquals("Start", started.action)
    }

    @Test
    fun withoutTheLocationPermissionBootStartsNothing() {
        Located.storeDevices(TrackedDevice("Ann", "ANN234", "token-ann"))
        assertNull(boot())
    }
}
