/*
 * Tests the number search screen. A helper sets the network's internet capability, picks the
 * country, types the number and taps search. Each test then reads back the started Intent, the
 * latest toast or the stored search history. JUnit makes a new instance for each test method, so
 * every test gets its own freshly built activity.
 */
package com.calrevex.tracker.numbertracker.activities

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneSearchActivityTest {
    private val activity = Robolectric.buildActivity(PhoneSearchActivity::class.java).setup().get()

    private fun search(online: Boolean, country: String, number: String) {
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Online means the active network reports NET_CAPABILITY_INTERNET; offline gets a
        // capabilities object with no capability at all.
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The country is chosen by its two-letter code, so GB brings dialing code 44.
        activity.requireViewById<CountryCodePicker>(R.id.countryCode).setCountryForNameCode(country)
        activity.requireViewById<EditText>(R.id.phoneNumberEditText).setText(number)
        activity.requireViewById<View>(R.id.imageViewSearch).performClick()
    }

    @Test
    fun validNumberOpensTheResultAndGoesIntoTheHistory() {
        search(true, "GB", "7911123456")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PhoneInfoActivity::class.java.name, next.component!!.className)
        // For GB and 7911123456 the full number is 447911123456 with no plus sign, the dialing
        // code is 44, and the network code is the first four national digits, 7911.
        assertEquals(listOf("447911123456", "44", "7911", "United Kingdom"),
            listOf("phone_number", "phone_number_isd_code", "network_code", "selected_country_name").map { next.getStringExtra(it) })
        // single fails if the number was stored more than once or not at all.
        assertEquals("7911", MyDatabase.fetchNumberHistoryData(activity).single { it.number == "447911123456" }.networkCode)
    }

    @Test
    fun invalidNumberOrOfflineGivesItsMessage() {
        // Two digits are too short to be valid. With the network down, a valid number gets the
        // internet message instead, and neither case may start the result screen.
        search(true, "GB", "12")
        assertEquals(activity.getString(R.string.txt_number_not_valid), ShadowToast.getTextOfLatestToast())
        search(false, "GB", "7911123456")
        assertEquals(activity.getString(R.string.txt_internet_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
