/*
 * Calls PhoneInfoResponse.searchNumberFromAWSDb against a local NumberLookupServer, whose URL is
 * set for each test through the number_lookup_base_url property. It checks the PhoneJsonModel each
 * lookup answers, that the UK answer is saved to MyDatabase, and that an invalid number answers
 * null. getCarrierNameFromJson is checked alongside and gives different carrier names than the
 * lookup for the same numbers.
 */
package com.calrevex.tracker.numbertracker.utils

import android.content.Context
import android.os.Looper
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.interfaces.ResponseListener
import com.calrevex.tracker.numbertracker.models.PhoneJsonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.NumberLookupServer

@RunWith(RobolectricTestRunner::class)
class PhoneInfoResponseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: NumberLookupServer

    @Before
    fun startServer() {
        server = NumberLookupServer.start(0)
        System.setProperty("number_lookup_base_url", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("number_lookup_base_url")
    }

    /**
     * Turns the callback into a blocking call: it sleeps and idles the main looper so answers
     * posted there run, and fails after 30 seconds. The answered flag tells a null answer apart
     * from no answer at all.
     */
    private fun lookUp(number: String, country: String): PhoneJsonModel? {
        var answer: PhoneJsonModel? = null
        var answered = false
        PhoneInfoResponse.searchNumberFromAWSDb(number, country, context, true, object : ResponseListener {
            override fun onResponse(mResponse: PhoneJsonModel?) {
                answer = mResponse
                answered = true
            }
        })
        val deadline = System.currentTimeMillis() + 30_000
        while (!answered && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(answered)
        return answer
    }

    @Test
    fun answersWhatLibphonenumberGivesAndKeepsIt() {
        // libphonenumber's data place +44 7911 12 in Guernsey (in the +44 plan), carrier JT.
        val uk = lookUp("+447911123456", "United Kingdom")!!
        assertEquals(listOf("+447911123456", "+44", "Guernsey", "JT"),
            listOf(uk.phoneNumber, uk.isdCode, uk.countryName, uk.carrierName))
        val us = lookUp("+16502530000", "United States")!!
        // No carrier data for US numbers; the geocoder gives the region.
        assertEquals(listOf("United States", "Mountain View, CA", ""), listOf(us.countryName, us.cityName, us.carrierName))
        // Read back from the database after both lookups, so the UK carrier must have been stored
        // under its number.
        assertEquals("JT", MyDatabase.fetchDataFromDB(context, "+447911123456")!!.carrierName)

        assertEquals("Vodafone", PhoneInfoResponse.getCarrierNameFromJson("+447911123456", context))
        assertEquals("Not Available", PhoneInfoResponse.getCarrierNameFromJson("+16502530000", context))
    }

    @Test
    fun invalidNumberAnswersNull() {
        // +1555 is far too short for a +1 number; the listener must still be called, and with
        // null.
        assertNull(lookUp("+1555", "US"))
    }
}
