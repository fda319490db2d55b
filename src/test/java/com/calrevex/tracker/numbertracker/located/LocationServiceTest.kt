/*
 * Starts LocationService with the Start action through Robolectric's service controller and checks
 * what it does while running. It must run in the foreground and register one GPS listener whose
 * fixes are written to the tracker preferences as text. It must also forward a battery-low
 * broadcast to each stored tracking device through the local PushServer, and drop both the
 * listener and the battery handling once destroyed. Fine location is granted before each test so
 * the service can register for updates.
 */
package com.calrevex.tracker.numbertracker.located

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.calrevex.tracker.numbertracker.located.Located.app
import com.calrevex.tracker.numbertracker.located.Located.prefs
import com.calrevex.tracker.numbertracker.services.LocationService
import models.TrackedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PushServer

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private lateinit var server: PushServer
    /**
     * A getter, so each use looks up the shadow of the current application's location manager.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun startServer() {
        server = PushServer.start(0)
        System.setProperty("push_base_url", server.sendUrl)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("push_base_url")
    }

    /**
     * Creates the service, then delivers one start command with flags 0 and start id 1, as a first
     * start would arrive.
     */
    private fun start() = Robolectric.buildService(
        LocationService::class.java, Intent(app, LocationService::class.java).setAction("Start")
    ).create().startCommand(0, 1)

    @Test
    fun startGoesForegroundAndKeepsEachGpsPosition() {
        val service = start().get()
        assertEquals(1000, shadowOf(service).lastForegroundNotificationId)
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405 })
        // Drains any callback the fix posted before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Coordinates are stored as decimal text, 52.52 and 13.405, exactly as given.
        assertEquals("52.52", prefs.getString("latitude", null))
        assertEquals("13.405", prefs.getString("longitude", null))
    }

    @Test
    fun aLowBatteryIsToldToTheTrackingDevicesOnlyWhileTheServiceRuns() {
        Located.storeDevices(TrackedDevice("Ann", "ANN234", "token-ann"))
        val controller = start()
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        Located.waitUntil { server.received.size == 1 }
        assertEquals("token-ann", server.received[0].to)
        assertEquals("battery_low", server.received[0].data["notificationType"].asString)

        controller.destroy()
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        // After destroy, the same broadcast gets looper time and 300 ms of real time; a count
        // still at 1 shows nothing more was sent.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertTrue(server.received.size == 1)
    }

    @Test
    fun aDestroyedServiceGetsNoMoreGpsUpdates() {
        start().destroy()
        // Destroy must remove the GPS listener registered on start.
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }
}
