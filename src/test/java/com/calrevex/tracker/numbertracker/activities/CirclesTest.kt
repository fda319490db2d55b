/*
 * Drives the geofence circle editor and the circles list, with any Realm data put in first by
 * store. The editor draws its zone as a polygon in the map style's "circle-source" GeoJSON source.
 * drawnRadius measures from the centre to the ring's first vertex, so tests compare metres with
 * feet × 0.3048. A new circle is opened with a circleName extra, and an existing one with a
 * Gson-encoded Circle. The tests then move the seek bar, the radius dialog's slider, the member
 * list and the back dialog, checking the zone label, the map, toasts and whether the activity is
 * finishing.
 */
package com.calrevex.tracker.numbertracker.activities

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import model.Circle
import model.Contact
import models.MyCircles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Puts the objects in the app's store (the configuration TrackerHelper reads). */
internal fun store(vararg objects: RealmObject) {
    // Opens the configuration at schema version 1. deleteRealmIfMigrationNeeded drops a store with
    // an older schema instead of throwing, so the call gets a usable database.
    val realm = Realm.getInstance(RealmConfiguration.Builder().schemaVersion(1).deleteRealmIfMigrationNeeded().build())
    realm.beginTransaction()
    // copyToRealmOrUpdate inserts each object, or overwrites a stored one with the same primary
    // key. Storing the same id twice therefore leaves one object.
    objects.forEach { realm.copyToRealmOrUpdate(it) }
    realm.commitTransaction()
}

@RunWith(RobolectricTestRunner::class)
class CirclesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Runs only work that is already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a contact with only an id and a name set; every other field keeps its default.
     */
    private fun contact(id: String, name: String) = Contact().apply { this.id = id; this.name = name }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(CreateGeoFenceCircleActivity::class.java, intent).setup().get().also { idle() }

    private fun newCircle() = open(Intent(app, CreateGeoFenceCircleActivity::class.java).putExtra("circleName", "Home"))

    /** The drawn circle's radius in metres, from its centre (0,0 with no device position) to the ring's first point. */
    private fun drawnRadius(map: MapView, centre: Point = Point.fromLngLat(0.0, 0.0)): Double {
        // The source holds a single Feature as GeoJSON text. The !! calls fail the test if the
        // style, the source or its data is not set yet.
        val data = map.mapboxMap.getStyle()!!.getSourceAs<GeoJsonSource>("circle-source")!!.data!!
        val ring = (Feature.fromJson(data).geometry() as Polygon).coordinates()[0]
        // Turf returns the great-circle distance in metres. That is why the assertions allow 0.5 m
        // of slack against the exact feet-to-metre value.
        return TurfMeasurement.distance(centre, ring[0], TurfConstants.UNIT_METERS)
    }

    @Test
    fun newCircleIsDrawnAtTheRadiusSetAndSavesWithAMemberChosen() {
        store(contact("c1", "Ann"), contact("c2", "Bob"))
        val activity = newCircle()
        val map = activity.findViewById<MapView>(R.id.map)!!
        assertEquals("Home", activity.findViewById<TextView>(R.id.btnTitle)!!.text)
        // A new circle starts at 800 ft, which is 243.84 m on the map.
        assertEquals(800 * 0.3048, drawnRadius(map), 0.5)

        // Progress 37 shows "74 ft zone", so each step is 2 ft: 37 × 2 = 74 ft, drawn as about
        // 22.56 m.
        activity.findViewById<SeekBar>(R.id.pb)!!.progress = 37
        assertEquals("74 ft zone", activity.findViewById<TextView>(R.id.tv3)!!.text)
        assertEquals(74 * 0.3048, drawnRadius(map), 0.5)
        // Each redraw reuses the one marker manager.
        val marker = map.annotations.pointAnnotationManagers.single().annotations.single()
        // With no device position, the single marker sits at longitude 0, latitude 0.
        assertEquals(Point.fromLngLat(0.0, 0.0), marker.point)

        // The radius dialog's value is doubled once into feet.
        activity.findViewById<View>(R.id.slider)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A slider value of 45 becomes 90 ft: the label reads "90 ft zone" and the map draws about
        // 27.43 m.
        dialog.findViewById<Slider>(R.id.slider)!!.value = 45f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("90 ft zone", activity.findViewById<TextView>(R.id.tv3)!!.text)
        assertEquals(90 * 0.3048, drawnRadius(map), 0.5)

        // Clicking a row of the stored contacts selects a member. Save then passes its member
        // check and shows "Member selected".
        activity.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals("Member selected", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newCirclesStandAtThisDeviceAndMyLocationGoesThere() {
        // Grants fine location and sets a last GPS fix for each of two distant places in turn. A
        // new circle must centre both its polygon and its marker on each fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        listOf(51.5 to -0.12, -33.87 to 151.21).forEach { (lat, lng) ->
            locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
            val activity = newCircle()
            val map = activity.findViewById<MapView>(R.id.map)!!
            // Point takes longitude first, so the pair is swapped from the (lat, lng) order above.
            val here = Point.fromLngLat(lng, lat)
            assertEquals(800 * 0.3048, drawnRadius(map, here), 0.5)
            // Checks that the newest marker manager on this map holds one marker, placed at the
            // fix.
            assertEquals(here, map.annotations.pointAnnotationManagers.last().annotations.single().point)
            // Moves the camera to 0,0 first, so the my-location button must bring it back to the
            // fix.
            map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(0.0, 0.0)).build())
            activity.findViewById<View>(R.id.btnCurrentLocation)!!.performClick()
            assertEquals(here, map.mapboxMap.cameraState.center)
        }
    }

    @Test
    fun saveWithNoMemberSaysSo() {
        // One contact is stored but none is tapped, so save refuses with a toast.
        store(contact("c1", "Ann"))
        val activity = newCircle()
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals("Please select any member", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun radiusShowsInFeetBelowAMileAndInMilesFromOne() {
        // 7920 ft is 1.5 miles at 5280 ft a mile. From one mile up, the label shows miles with one
        // decimal.
        val circle = Circle().apply { name = "School"; radius = 7920.0; members = arrayListOf(contact("c1", "Ann")) }
        val activity = open(Intent(app, CreateGeoFenceCircleActivity::class.java).putExtra("circle", Gson().toJson(circle)))
        assertEquals("1.5 mi zone", activity.findViewById<TextView>(R.id.tv3)!!.text)
        assertEquals("School", activity.findViewById<TextView>(R.id.btnTitle)!!.text)
        // An existing circle opens with its own name as the title and no save button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnSave)!!.visibility)
        // The seek bar counts in 2 ft steps (this circle's stands at its end, 100).
        activity.findViewById<SeekBar>(R.id.pb)!!.progress = 60
        // 60 steps × 2 ft = 120 ft. Below a mile the label is back in feet.
        assertEquals("120 ft zone", activity.findViewById<TextView>(R.id.tv3)!!.text)
    }

    @Test
    fun anEditedCircleKeepsItsRadiusOnTheSeekBarAndCancellingTheRadiusDialogKeepsTheScreen() {
        val circle = Circle().apply { name = "Park"; radius = 150.0; members = arrayListOf(contact("c1", "Ann")) }
        val activity = open(Intent(app, CreateGeoFenceCircleActivity::class.java).putExtra("circle", Gson().toJson(circle)))
        // A 150 ft radius puts the seek bar at 150 / 2 = 75.
        assertEquals(75, activity.findViewById<SeekBar>(R.id.pb)!!.progress)
        activity.findViewById<View>(R.id.slider)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnANewCircleAsksBeforeLeaving() {
        val activity = newCircle()
        // On a new circle, back first asks. "No" keeps the screen, and asking again then answering
        // "yes" finishes it.
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_leave_no)!!.performClick()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_leave_yes)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun circlesListShowsWhatTheStoreHoldsAndAddOpensANewCircle() {
        // Two stored circles are listed in store order, Family then Work.
        store(MyCircles().apply { id = "1"; name = "Family" }, MyCircles().apply { id = "2"; name = "Work" })
        val activity = Robolectric.buildActivity(MyCirclesActivity::class.java).setup().get().also { idle() }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Each row's item view is itself the TextView holding the circle's name.
        assertEquals(listOf("Family", "Work"), (0..1).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView)!!.visibility)
        assertEquals("My Circles", activity.findViewById<TextView>(R.id.textViewTitle)!!.text)

        activity.findViewById<View>(R.id.btnAddCircle)!!.performClick()
        // The add button starts the circle editor, and the back image finishes the list.
        assertEquals(CreateGeoFenceCircleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.imgBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noStoredCirclesShowsTheEmptyView() {
        // Nothing is stored here, so the list is empty and the empty view shows.
        val activity = Robolectric.buildActivity(MyCirclesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView)!!.visibility)
    }
}
