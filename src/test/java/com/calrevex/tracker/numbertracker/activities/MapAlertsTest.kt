/*
 * Tests the two alert screens opened from notifications. The geofence alert and the emergency or
 * review alert each get an intent with a code, coordinates passed as strings and a notification
 * id. `notify` posts a real notification first and checks there is exactly one, so a later count
 * of zero proves the screen cancelled it. The geofence test also reads the map style for the fence
 * layer and source, the marker and the camera. `forgetPlace` clears AppData.currentPlace after
 * every test, because that value is shared global state.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.calrevex.tracker.numbertracker.R
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import data.AppData
import data.Place
import models.AlertUser
import models.GeoFence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapAlertsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager counts active notifications before and after each screen opens.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun notify(id: Int) {
        notifications.notify(id, NotificationCompat.Builder(app, "alerts").setSmallIcon(R.drawable.red).build())
        assertEquals(1, shadowOf(notifications).size())
    }

    @After
    fun forgetPlace() {
        // currentPlace is a global, so leaving it set would feed one test's place into the next.
        AppData.currentPlace = null
    }

    @Test
    fun geofenceAlertCancelsItsNotificationAndDrawsTheCurrentPlace() {
        store(GeoFence().apply { code = "F1"; name = "Home" })
        // The 500.0 is in feet: the check below expects the ring at 500 × 0.3048 = 152.4 metres
        // from the centre.
        AppData.currentPlace = Place("Our street", 500.0, 51.5, -0.12)
        val prefs = app.getSharedPreferences(app.getString(R.string.isPref), Context.MODE_PRIVATE)
        // This key matches the "uniqueKey" extra; the screen is expected to remove it once it
        // opens.
        prefs.edit().putString("alert-7", "shown").commit()
        notify(7)

        val intent = Intent(app, GeoFencingNotificationActivity::class.java).putExtra("code", "F1")
            .putExtra("latitude", "51.5").putExtra("longitude", "-0.12")
            .putExtra("uniqueKey", "alert-7").putExtra("notificationId", 7)
        val activity = Robolectric.buildActivity(GeoFencingNotificationActivity::class.java, intent).setup().get()
        idle()
        assertEquals(0, shadowOf(notifications).size())
        assertFalse(prefs.contains("alert-7"))
        assertEquals("Home", activity.findViewById<TextView>(R.id.textView)!!.text)
        assertEquals("You are now inside Home", activity.findViewById<TextView>(R.id.tvLocality)!!.text)
        assertEquals("Our street", activity.findViewById<TextView>(R.id.txtDescription)!!.text)

        val style = activity.findViewById<MapView>(R.id.mapView)!!.mapboxMap.getStyle()!!
        // The fence fill is drawn at exactly 0.3 opacity, checked with zero tolerance.
        assertEquals(0.3, style.getLayerAs<FillLayer>("geofence-layer")!!.fillOpacity!!, 0.0)
        val ring = Polygon.fromJson(style.getSourceAs<GeoJsonSource>("geofence-source")!!.data!!).coordinates()[0]
        // The first point of the outer ring must lie within 0.5 m of 152.4 m from the place. This
        // is measured with Turf's geodesic distance, and the place is given to Turf as longitude
        // first.
        assertEquals(500 * 0.3048, TurfMeasurement.distance(Point.fromLngLat(-0.12, 51.5), ring[0], TurfConstants.UNIT_METERS), 0.5)
        val map = activity.findViewById<MapView>(R.id.mapView)!!
        assertEquals(Point.fromLngLat(-0.12, 51.5), map.annotations.pointAnnotationManagers.last().annotations.single().point)
        assertEquals(Point.fromLngLat(-0.12, 51.5), map.mapboxMap.cameraState.center)
        // A second fence notification puts the camera on its own place.
        val second = Robolectric.buildActivity(GeoFencingNotificationActivity::class.java, Intent(intent)
            .putExtra("latitude", "40.71").putExtra("longitude", "-74.0")).setup().get()
        assertEquals(Point.fromLngLat(-74.0, 40.71), second.findViewById<MapView>(R.id.mapView)!!.mapboxMap.cameraState.center)

        activity.findViewById<View>(R.id.imgClose)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun openAlert(type: String, lat: String, lng: String): EmergencyNotificationActivity {
        store(AlertUser().apply { code = "U1"; iconRes = R.drawable.default_avatar })
        notify(9)
        val intent = Intent(app, EmergencyNotificationActivity::class.java).putExtra("code", "U1")
            .putExtra("userName", "Ann").putExtra("type", type)
            .putExtra("latitude", lat).putExtra("longitude", lng).putExtra("notificationId", 9)
        // Idling after setup lets the map and the cancellation finish before the caller checks
        // them.
        return Robolectric.buildActivity(EmergencyNotificationActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun emergencyAlertCancelsItsNotificationAndShowsTheUserWhereTheyAre() {
        val activity = openAlert("Emergency", "48.85", "2.35")
        assertEquals(0, shadowOf(notifications).size())
        val map = activity.findViewById<MapView>(R.id.mapView)!!
        val place = Point.fromLngLat(2.35, 48.85)
        assertEquals(place, map.annotations.pointAnnotationManagers.last().annotations.single().point)
        assertEquals(place, map.mapboxMap.cameraState.center)
        // The camera is centred on the user at zoom 14, with no tolerance allowed.
        assertEquals(14.0, map.mapboxMap.cameraState.zoom, 0.0)
        assertEquals("Emergency alert from Ann", activity.findViewById<TextView>(R.id.titleText)!!.text)
        assertEquals("Ann is currently in an emergency", activity.findViewById<TextView>(R.id.statusText)!!.text)
    }

    @Test
    fun anyOtherTypeShowsTheReviewTextAndTheLocationButtonFliesBack() {
        val activity = openAlert("Review", "40.71", "-74.0")
        assertEquals("Ann is asking you to review their location", activity.findViewById<TextView>(R.id.statusText)!!.text)
        val map = activity.findViewById<MapView>(R.id.mapView)!!
        // The camera is moved away to 0,0 first. The location button must bring it back to the
        // alert's place, and the map must still hold a single marker.
        map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(0.0, 0.0)).build())
        activity.findViewById<View>(R.id.locationButton)!!.performClick()
        assertEquals(Point.fromLngLat(-74.0, 40.71), map.mapboxMap.cameraState.center)
        assertEquals(1, map.annotations.pointAnnotationManagers.last().annotations.size)
    }
}
