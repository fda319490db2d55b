/*
 * Launches PhoneBeLocatedActivity under Robolectric and checks three start-up paths. With a stored
 * tracked device and the location permission granted, it expects LocationService started with
 * action "Start" and an ongoing notification. With no stored device or name, it expects a name
 * dialog and nothing started. After a name is entered, it expects a registered tracker code that a
 * dialog shows and copies. launch() keeps the controller that close() tears down after each test.
 */
package com.calrevex.tracker.numbertracker.located

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.PhoneBeLocatedActivity
import com.calrevex.tracker.numbertracker.located.Located.app
import com.calrevex.tracker.numbertracker.located.Located.prefs
import com.calrevex.tracker.numbertracker.services.LocationService
import com.amplifyframework.datastore.generated.model.NumberLocatorTracker
import models.TrackedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import repository.TrackerRepository

@RunWith(RobolectricTestRunner::class)
class PhoneBeLocatedActivityTest {
    /**
     * Kept so close() can tear the activity down; it stays null, and close() does nothing, if a
     * test fails before launch() runs.
     */
    private var controller: ActivityController<PhoneBeLocatedActivity>? = null

    /**
     * setup() takes the activity through create, start, resume and visible, so its first
     * permission request and any dialog already exist when the test gets the instance.
     */
    private fun launch(): PhoneBeLocatedActivity =
        Robolectric.buildActivity(PhoneBeLocatedActivity::class.java).also { controller = it }.setup().get()

    /**
     * Reads notification id 1 from Robolectric's shadow NotificationManager; null while nothing
     * has been posted under that id.
     */
    private fun sosNotification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)

    private fun enterName(name: String) {
        // Acts on the newest dialog, so it must run while the name dialog is on top; a missing
        // view fails the test through the !! checks.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etUsername)!!.setText(name)
        dialog.findViewById<View>(R.id.btn_ok_name)!!.performClick()
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun startsTheLocationServiceWhenATrackedDeviceIsStoredOnceLocationIsGranted() {
        prefs.edit().putString("userName", "Bea").commit()
        Located.storeDevices(TrackedDevice("Ann", "ANN234", "token-ann"))
        val activity = launch()
        // At launch the activity asks for permissions with request code 1133 and starts no service
        // before an answer comes.
        assertEquals(1133, shadowOf(activity).lastRequestedPermission.requestCode)
        assertNull(shadowOf(activity).nextStartedService)

        // The shadow grant makes later permission checks pass. The answer passed to the activity
        // is IntArray(asked.size), which is all zeros, and zero is
        // PackageManager.PERMISSION_GRANTED, so each requested permission reads as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        activity.onRequestPermissionsResult(1133, asked, IntArray(asked.size))
        val started = shadowOf(activity).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        assertEquals("Start", started.action)
        assertEquals(1, activity.binding.rvTrackers.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.tvNoData.visibility)
        assertTrue(sosNotification()!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun asksForTheNameFirstAndStartsNothingWithoutATrackedDevice() {
        val activity = launch()
        assertNull(sosNotification())
        // With no user name stored, the name field is prefilled with Build.MODEL, and no
        // notification exists until a name is entered.
        assertEquals(Build.MODEL, ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etUsername)!!.text.toString())
        enterName("Bea")

        assertEquals("Bea", prefs.getString("userName", null))
        assertTrue(sosNotification() != null)
        assertNull(shadowOf(activity).nextStartedService)
        assertEquals(View.VISIBLE, activity.binding.tvNoData.visibility)
    }

    @Test
    fun createsRegistersShowsAndCopiesTheTrackerCode() {
        val activity = launch()
        enterName("Bea")
        Located.waitUntil { prefs.contains("userTrackerCode") }
        val code = prefs.getString("userTrackerCode", null)!!
        var registered: NumberLocatorTracker? = null
        TrackerRepository.fetchTracker(code) { registered = it }
        Located.waitUntil { registered != null }
        assertEquals("Bea", registered!!.userName)
        assertTrue(registered!!.fcmToken.isNotEmpty())

        activity.binding.tvShowCode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val digits = dialog.findViewById<LinearLayout>(R.id.tracker_list_container)!!
        // The container's children, read in order and their texts joined, must spell the whole
        // code.
        assertEquals(code, (0 until digits.childCount).joinToString("") { (digits.getChildAt(it) as TextView).text })
        dialog.findViewById<View>(R.id.btn_copy_all)!!.performClick()
        assertEquals(code, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
    }
}
