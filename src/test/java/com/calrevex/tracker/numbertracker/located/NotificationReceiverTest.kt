/*
 * Checks how NotificationReceiver handles the actions on a tracking request's notification. start
 * records this phone's code, name and position in the tracker preferences and posts notification 7
 * on a channel created for it. receive delivers an action to a fresh receiver, carrying the
 * requester's token, name, code and that notification id. Accepting must push request_accepted
 * with this phone's position to the requester, store the requester once as a tracking device and
 * cancel notification 7. Rejecting must push request_rejected, store nothing and also cancel it.
 * Pushes go to a local PushServer named by push_base_url.
 */
package com.calrevex.tracker.numbertracker.located

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import com.calrevex.tracker.numbertracker.located.Located.app
import com.calrevex.tracker.numbertracker.located.Located.prefs
import com.calrevex.tracker.numbertracker.receivers.NotificationReceiver
import models.TrackedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PushServer

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    private lateinit var server: PushServer
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun start() {
        server = PushServer.start(0)
        System.setProperty("push_base_url", server.sendUrl)
        prefs.edit().putString("userTrackerCode", "BEA567").putString("userName", "Bea")
            .putString("latitude", "48.8566").putString("longitude", "2.3522").commit()
        // The builder below posts on channel c, so the channel is created first.
        notifications.createNotificationChannel(NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT))
        // Notification 7 is the one the receiver is told to dismiss through the notificationId
        // extra.
        notifications.notify(7, Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("push_base_url")
    }

    /** A notification action, delivered as Android does: to a new receiver each time. */
    private fun receive(action: String) {
        NotificationReceiver().onReceive(
            app, Intent(app, NotificationReceiver::class.java).setAction(action)
                .putExtra("sender_fcm_token", "token-ann").putExtra("sender_user_name", "Ann")
                .putExtra("sender_code", "ANN234").putExtra("notificationId", 7)
        )
    }

    @Test
    fun acceptingAddsTheTrackerAndSendsItThisPhonesPosition() {
        receive("request_accepted")
        // The receiver's work finishes off the main thread, so the test waits for the tracker list
        // to be written before checking.
        Located.waitUntil { prefs.contains("TrackingDeviceARNList") }

        val sent = server.received.single()
        assertEquals("token-ann", sent.to)
        assertEquals(
            listOf("request_accepted", "BEA567", "Bea", "48.8566", "2.3522"),
            listOf("notificationType", "senderCode", "senderUserName", "latitude", "longitude").map { sent.data[it].asString }
        )
        // The stored device's fields come from the extras sender_user_name, sender_code and
        // sender_fcm_token.
        assertEquals(listOf("Ann", "ANN234", "token-ann"), Located.storedDevices().single().let { listOf(it.name, it.code, it.token) })
        assertNull(shadowOf(notifications).getNotification(7))
    }

    @Test
    fun aTrackerAcceptedTwiceIsKeptOnce() {
        receive("request_accepted")
        // Both the push and the stored list must be done before the second accept, so the two
        // accepts do not overlap on the list.
        Located.waitUntil { server.received.size == 1 && prefs.contains("TrackingDeviceARNList") }
        receive("request_accepted")
        Located.waitUntil { server.received.size == 2 }
        // Two accepts send two pushes but keep one stored device, so a repeated requester is not
        // added twice.
        assertEquals(1, Located.storedDevices().size)
    }

    @Test
    fun rejectingSendsTheRejectionAndAddsNothing() {
        receive("request_rejected")
        Located.waitUntil { server.received.size == 1 }
        assertEquals("request_rejected", server.received[0].data["notificationType"].asString)
        // Rejecting never writes the list key at all.
        assertFalse(prefs.contains("TrackingDeviceARNList"))
        assertNull(shadowOf(notifications).getNotification(7))
    }

}
