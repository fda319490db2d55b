/*
 * Sends phone-state broadcasts to the app and inspects the views it adds to the WindowManager,
 * with lookups served by a local NumberLookupServer whose base URL is set as a system property for
 * each test. With caller ID on, a ringing call shows one overlay with the country and the unspaced
 * number. The call's end then shows a window whose call, SMS and add buttons each start the
 * matching intent and close it. With caller ID off, nothing is shown.
 */
package com.calrevex.tracker.numbertracker.receivers

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.NumberLookupServer

@RunWith(RobolectricTestRunner::class)
class CallReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val number = "+447911123456"
    private lateinit var server: NumberLookupServer

    @Before
    fun startServer() {
        server = NumberLookupServer.start(0)
        System.setProperty("number_lookup_base_url", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that a stopped server's URL does not carry into later tests in the same JVM.
        System.clearProperty("number_lookup_base_url")
    }

    /**
     * Robolectric's shadow window manager lists the views currently added; removed views drop out
     * of the list.
     */
    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    private fun phoneState(state: String, incoming: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, incoming))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ringingShowsTheLookedUpCountryAndCallEndOffersCallSmsAndAdd() {
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.CALLER_ID, true, app)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+44 7911 123456")
        // The overlay appears only after the lookup answers, so the loop sleeps and idles the main
        // looper until an overlay shows or 30 seconds pass; single() then fails on none or
        // several.
        val deadline = System.currentTimeMillis() + 30_000
        while (overlays().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val ringing = overlays().single()
        // The lookup server's answer: libphonenumber places +44 7911 12 in Guernsey.
        assertEquals("Guernsey", ringing.findViewById<TextView>(R.id.tv_country)!!.text.toString())
        assertEquals(number, ringing.findViewById<TextView>(R.id.tv_number)!!.text.toString())

        for ((button, action) in listOf(R.id.ll_call to Intent.ACTION_DIAL, R.id.ll_sms to Intent.ACTION_SENDTO,
                R.id.ll_add to ContactsContract.Intents.Insert.ACTION)) {
            // Each click closes the window, so each round ends the same call again to bring the
            // call-end window back.
            phoneState(TelephonyManager.EXTRA_STATE_IDLE, number)
            // The ringing overlay is gone; the call-end window is the one shown.
            overlays().single().findViewById<View>(button)!!.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(action, started.action)
            // The number comes either as intent data or in the PHONE extra; whichever is set must
            // end with it.
            assertTrue((started.dataString ?: started.getStringExtra(ContactsContract.Intents.Insert.PHONE))!!.endsWith(number))
            assertTrue(overlays().isEmpty())
        }
        // Another number's call ending shows nothing of this lookup.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+16502530000")
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun withCallerIdOffNothingIsShown() {
        // CALLER_ID is never set in this test; the pause gives any lookup time to show something
        // before the check.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number)
        Thread.sleep(500)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, number)
        assertTrue(overlays().isEmpty())
    }
}
