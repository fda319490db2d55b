/*
 * Drives the map screens under Robolectric and checks what they draw. It covers live tracking
 * markers and camera driven by AppState.session and posted SessionEvents, history lines built from
 * HistoryPoint rows written to Realm for AppSession.selectedContact, and a route taken from
 * AppSession.route. It also covers the tracker history list and its details screen. The helpers
 * read back annotation points and the LineString held in a GeoJSON source, so each check compares
 * plain Point lists. State passes through the static AppState and AppSession, a shared Realm and
 * the default EventBus, so each test sets what it needs before building its activity.
 */
package com.calrevex.tracker.numbertracker.activities

import adapters.DeviceAdapter
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import model.Contact
import model.HistoryPoint
import models.EventType
import models.LocationPoint
import models.SessionEvent
import models.TrackedDevice
import models.TrackingSession
import models.User
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.slf4j.helpers.TrackerHelper
import session.AppSession
import state.AppState

@RunWith(RobolectricTestRunner::class)
class MapScreensTest {
    /**
     * Runs every task queued on the main looper; tests call it after setup and before reading the
     * map style, so work the screen posted has already run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a session whose locations are the given pairs in order, each read as (latitude,
     * longitude); for example 51.51 to -0.10 becomes a point that Mapbox later reports as
     * Point.fromLngLat(-0.10, 51.51).
     */
    private fun session(vararg latLng: Pair<Double, Double>) = TrackingSession(title = "Alice's phone",
        locations = RealmList<LocationPoint>().apply {
            latLng.forEach { (lat, lng) -> add(LocationPoint().apply { latitude = lat; longitude = lng }) }
        })

    /**
     * Writes one HistoryPoint per pair in a single transaction. The id joins contact id, latitude
     * and longitude as Kotlin prints them, so 51.50 to -0.12 for c1 gives "c151.5-0.12".
     */
    private fun storeHistory(contactId: String, vararg latLng: Pair<Double, Double>) {
        // deleteRealmIfMigrationNeeded wipes the file instead of failing when the stored schema
        // does not match version 1.
        val realm = Realm.getInstance(RealmConfiguration.Builder().schemaVersion(1).deleteRealmIfMigrationNeeded().build())
        realm.beginTransaction()
        latLng.forEach { (lat, lng) ->
            realm.copyToRealmOrUpdate(HistoryPoint().apply { id = "$contactId$lat$lng"; this.contactId = contactId; this.lat = lat; long = lng })
        }
        realm.commitTransaction()
    }

    /**
     * Collects the points of every annotation across all point annotation managers, so one list
     * shows both how many markers exist and where they are.
     */
    private fun markers(map: MapView) = map.annotations.pointAnnotationManagers.flatMap { it.annotations }.map { it.point }

    /**
     * Parses the GeoJSON data of the named source back into a LineString and returns its
     * coordinates; the !! makes a missing source fail right here.
     */
    private fun line(style: Style, sourceId: String) = LineString.fromJson(style.getSourceAs<GeoJsonSource>(sourceId)!!.data).coordinates()

    /**
     * A sticky event left on the default bus would be handed to the next test's subscribers as
     * soon as they register.
     */
    @After
    fun clearEvents() = EventBus.getDefault().removeAllStickyEvents()

    @Test
    fun liveTrackingMarksTheLastPointAndOnlyAChangeEventMovesTheMarker() {
        // Of the two locations, the last one, 51.51/-0.10, is expected as both the marker and the
        // camera center.
        AppState.session = session(51.50 to -0.12, 51.51 to -0.10)
        val controller = Robolectric.buildActivity(RealTimeTrackingActivity::class.java).setup()
        val activity = controller.get()
        val map = activity.findViewById<MapView>(R.id.mapView)!!
        assertEquals(listOf(Point.fromLngLat(-0.10, 51.51)), markers(map))
        assertEquals(Point.fromLngLat(-0.10, 51.51), map.mapboxMap.cameraState.center)
        assertEquals("Alice's phone", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())

        // An END event carrying a different session must leave the marker where it was; only the
        // CHANGE event below replaces it with that session's last point.
        EventBus.getDefault().post(SessionEvent(session(48.85 to 2.35), EventType.END))
        assertEquals(listOf(Point.fromLngLat(-0.10, 51.51)), markers(map))
        EventBus.getDefault().post(SessionEvent(session(48.85 to 2.35), EventType.CHANGE))
        assertEquals(listOf(Point.fromLngLat(2.35, 48.85)), markers(map))
        // Replacing the marker must reuse the one annotation manager rather than add another.
        assertEquals(1, map.annotations.pointAnnotationManagers.size)
        // The camera flies to the first marker only.
        assertEquals(Point.fromLngLat(-0.10, 51.51), map.mapboxMap.cameraState.center)
        controller.destroy()
    }

    @Test
    fun leavingLiveTrackingAsksFirst() {
        AppState.session = session(51.50 to -0.12)
        val controller = Robolectric.buildActivity(RealTimeTrackingActivity::class.java).setup()
        val activity = controller.get()
        // The system back and the back icon both show a confirm dialog; Cancel only closes the
        // dialog, while Yes finishes the screen.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnCancel)!!.performClick()
        // One assertion covers both conditions: the dialog has closed and the activity is still
        // open.
        assertFalse(dialog.isShowing || activity.isFinishing)
        activity.findViewById<View>(R.id.backIcon)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes)!!.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun historyMapDrawsTheSelectedContactsPointsAsARedLine() {
        AppSession.selectedContact = Contact().apply { id = "c1"; name = "Alice" }
        // Points are also stored for a second contact, so a line holding only c1's two points
        // shows the screen filters by the selected contact's id.
        storeHistory("c1", 51.50 to -0.12, 51.52 to -0.08)
        storeHistory("c2", 40.71 to -74.0)
        val activity = Robolectric.buildActivity(DrawHistoryOnMapActivity::class.java).setup().get()
        idle()
        // The style is read only after idle(); the source and layer ids checked below are the ones
        // the screen must add.
        val style = activity.findViewById<MapView>(R.id.map)!!.mapboxMap.getStyle()!!
        assertEquals(listOf(Point.fromLngLat(-0.12, 51.50), Point.fromLngLat(-0.08, 51.52)), line(style, "drawing-route-source-my-history"))
        assertEquals(Color.RED, style.getLayerAs<LineLayer>("drawing-route-my-history")!!.lineColorAsColorInt)
        assertEquals("Alice", activity.findViewById<TextView>(R.id.tvNumber)!!.text.toString())
        activity.findViewById<View>(R.id.btnBackPress)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aContactWithoutHistoryOrNoContactSelectedGetsNoLine() {
        // Runs the screen twice, once for a contact with no stored points and once with no contact
        // at all; in both cases the source must be absent, not merely empty.
        listOf(Contact().apply { id = "nobody"; name = "Nobody" }, null).forEach { contact ->
            AppSession.selectedContact = contact
            val activity = Robolectric.buildActivity(DrawHistoryOnMapActivity::class.java).setup().get()
            idle()
            assertNull(activity.findViewById<MapView>(R.id.map)!!.mapboxMap.getStyle()!!.getSourceAs<GeoJsonSource>("drawing-route-source-my-history"))
        }
    }

    @Test
    fun routeMapDrawsTheSessionRouteAtZoom14OnItsFirstPoint() {
        // Two routes of different lengths check that the whole list is drawn in order and that the
        // camera centers on route[0] at zoom 14 whatever the length.
        listOf(listOf(Point.fromLngLat(2.35, 48.85), Point.fromLngLat(2.29, 48.86), Point.fromLngLat(2.33, 48.87)),
            listOf(Point.fromLngLat(-0.12, 51.50), Point.fromLngLat(-0.10, 51.51))).forEach { route ->
            AppSession.route = route
            val activity = Robolectric.buildActivity(DrawRouteActivity::class.java).setup().get()
            idle()
            val map = activity.findViewById<MapView>(R.id.map)!!
            assertEquals(route, line(map.mapboxMap.getStyle()!!, "drawing-route-source"))
            // A delta of 0.0 demands exactly 14.
            assertEquals(14.0, map.mapboxMap.cameraState.zoom, 0.0)
            assertEquals(route[0], map.mapboxMap.cameraState.center)
        }
    }

    @Test
    fun trackerHistoryListsKnownDevicesNewestFirstAndATapOpensTheDetails() {
        // The user's codes are A, X, B and C; no device is registered for X, so the list must
        // leave it out.
        AppState.user = User("Bob", RealmList<String>().apply { addAll(listOf("A", "X", "B", "C")) })
        // Each device is registered with its code and a token, which makes A, B and C known to
        // TrackerHelper.
        listOf("A" to "Pixel", "B" to "Galaxy", "C" to "iPhone").forEach { (code, name) ->
            TrackerHelper.addTrackedDevice(TrackedDevice(name, code, "token-$code"))
        }
        val activity = Robolectric.buildActivity(TrackerHistoryActivity::class.java).setup().get()
        assertEquals("Bob History", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rvDevices)!!
        // Unknown codes are left out; the stored order is reversed.
        assertEquals(listOf("C", "B", "A"), (list.adapter as DeviceAdapter).items.map { it.code })
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The first row is C after the reversal; tapping it must open the details screen and put C
        // into AppSession.selectedContact.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(TrackerHistoryDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("C", AppSession.selectedContact!!.id)
        activity.findViewById<View>(R.id.btnLater)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun historyDetailsDrawsTheLineAndItsTaskMarksTheLastPoint() {
        AppSession.selectedContact = Contact().apply { id = "C"; name = "iPhone" }
        storeHistory("C", 48.85 to 2.35, 48.86 to 2.29)
        val activity = Robolectric.buildActivity(TrackerHistoryDetailsActivity::class.java).setup().get()
        val map = activity.findViewById<MapView>(R.id.mapView)!!
        // The marker comes from the task launched on the IO dispatcher, then the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (markers(map).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // The marker and the camera use the last stored point, while the line covers both points
        // in the order they were stored.
        assertEquals(listOf(Point.fromLngLat(2.29, 48.86)), markers(map))
        assertEquals(Point.fromLngLat(2.29, 48.86), map.mapboxMap.cameraState.center)
        val style = map.mapboxMap.getStyle()!!
        assertEquals(Style.MAPBOX_STREETS, style.styleURI)
        assertEquals(listOf(Point.fromLngLat(2.35, 48.85), Point.fromLngLat(2.29, 48.86)), line(style, "tracker-history-source"))
        assertEquals(activity.getString(R.string.history_details), activity.findViewById<TextView>(R.id.titleView)!!.text.toString())
        // The action button leads to the full history map, and the back button finishes the
        // screen.
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        assertEquals(DrawHistoryOnMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
