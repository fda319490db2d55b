/*
 * Tests the emergency hold-to-send screen and how it opens from the be-located notification. A
 * local PushServer, reached through the push_base_url property, records each push the app sends.
 * start turns off both location providers, stores this phone's code, name and last latitude and
 * longitude in the tracker preferences, and adds two tracking devices. A completed hold must
 * therefore push that stored position to both tokens. touch dispatches raw down and up events on
 * the touch area, and hold advances main-looper time, so the 10 s countdown runs without real
 * waiting.
 */
package com.calrevex.tracker.numbertracker.located

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.EmergencyActivity
import com.calrevex.tracker.numbertracker.activities.PhoneBeLocatedActivity
import com.calrevex.tracker.numbertracker.located.Located.app
import com.calrevex.tracker.numbertracker.located.Located.prefs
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmergencyActivityTest {
    private lateinit var server: PushServer
    private lateinit var activity: EmergencyActivity

    @Before
    fun start() {
        server = PushServer.start(0)
        System.setProperty("push_base_url", server.sendUrl)
        // No provider is on, so the screen takes the last position this phone kept.
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        prefs.edit().putString("userTrackerCode", "BEA567").putString("userName", "Bea")
            .putString("latitude", "48.8566").putString("longitude", "2.3522").commit()
        // Two devices let the test tell that every tracker, not just the first, gets the alert.
        Located.storeDevices(TrackedDevice("Ann", "ANN234", "token-ann"), TrackedDevice("Cid", "CID345", "token-cid"))
        // The label extra supplies the name used in the greeting.
        activity = Robolectric.buildActivity(
            EmergencyActivity::class.java, Intent(app, EmergencyActivity::class.java).putExtra("label", "Bea")
        ).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("push_base_url")
    }

    private fun touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        // Fixed coordinates inside the touch area; only the action differs between calls.
        activity.binding.touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    private fun hold(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun aFullHoldSendsTheSosWithTheLastPositionToEachTracker() {
        assertEquals("Hello, Bea", activity.binding.greetingText.text.toString())
        // The hold button reveals the touch area; the countdown starts on ACTION_DOWN there.
        activity.binding.holdButton.performClick()
        touch(MotionEvent.ACTION_DOWN)
        // At 9.9 s into the 10 s hold, the counter reads 1 and nothing has been sent yet.
        hold(Duration.ofMillis(9_900))
        assertEquals("1", activity.binding.countdownText.text.toString())
        assertTrue(server.received.isEmpty())

        // 200 ms more passes the 10 s mark; sending finishes on other threads, so waitUntil polls
        // until both pushes arrive.
        hold(Duration.ofMillis(200))
        Located.waitUntil { server.received.size == 2 }
        // Compared as a set because the two pushes may arrive in either order.
        assertEquals(setOf("token-ann", "token-cid"), server.received.map { it.to }.toSet())
        // Only the first received push's payload is checked field by field.
        val alert = server.received[0].data
        assertEquals(
            listOf("Emergency", "BEA567", "Bea", "48.8566", "2.3522"),
            listOf("notificationType", "senderCode", "senderUserName", "latitude", "longitude").map { alert[it].asString }
        )
        // After sending, the screen is back on its idle view.
        assertEquals(View.VISIBLE, activity.binding.idleView.visibility)
    }

    @Test
    fun openedFromTheSosNotificationItGreetsWithoutNull() {
        // Fine location is granted before the be-located screen is built, which then posts
        // notification 1.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val located = Robolectric.buildActivity(PhoneBeLocatedActivity::class.java).setup()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        // The notification's remote view is inflated into a throwaway frame, and clicking its
        // collapsed text view starts the emergency screen.
        notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.tvNumberLocator_collapsed).performClick()
        val sos = Robolectric.buildActivity(EmergencyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Opened this way there is no label extra, so the greeting must fall back to Device
        // instead of showing null; trim allows for surrounding spaces.
        assertEquals("Hello, Device", sos.binding.greetingText.text.toString().trim())
        // Shuts the be-located screen down so it does not outlive the test.
        located.pause().stop().destroy()
    }

    @Test
    fun releasingEarlyResetsAndSendsNothing() {
        activity.binding.holdButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.touchArea.visibility)
        touch(MotionEvent.ACTION_DOWN)
        hold(Duration.ofSeconds(5))
        // At 5 of 10 s the bar should show about half; the 45..50 range allows for ticks that land
        // just short of it.
        assertTrue(activity.binding.progressBar.progress in 45..50)
        touch(MotionEvent.ACTION_UP)

        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(activity.binding.idleView.visibility, activity.binding.touchArea.visibility))
        // Release must restore the counter text to 10 and the progress to 0.
        assertEquals(listOf("10", 0), listOf(activity.binding.countdownText.text.toString(), activity.binding.progressBar.progress))
        // Letting the full hold time pass, plus real time for any background send, shows that
        // releasing cancelled the pending send.
        hold(Duration.ofSeconds(10))
        Thread.sleep(300)
        assertTrue(server.received.isEmpty())

        // Back finishes the screen.
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
