/*
 * Exercises the dashboard's number search end to end against a local NumberLookupServer, whose URL
 * reaches the app through the number_lookup_base_url system property. Each test picks a country,
 * types a number and taps search, then inspects the toasts, the started result screen, the stored
 * history or the upsell. Lookups answer on other threads, so idleUntil polls in real time while
 * draining the main looper until the shared Constants.mResponse is filled. For non-subscribers,
 * the result button then needs a further 3 s of looper time. setUp clears mResponse, grants
 * internet capability and runs the subscription check before building the activity; tearDown stops
 * the server, clears the property and resets the billing hooks.
 */
package com.calrevex.tracker.numbertracker.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PlayBillingTestHooks
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.DashboardActivity
import com.calrevex.tracker.numbertracker.activities.HistoryActivity
import com.calrevex.tracker.numbertracker.activities.PhoneInfoActivity
import com.calrevex.tracker.numbertracker.activities.PremiumSuggestionActivity
import com.calrevex.tracker.numbertracker.activities.SubscriptionActivity
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.databinding.PhoneInfoListItemBinding
import com.calrevex.tracker.numbertracker.utils.BillingClientHelper
import com.hbb20.CountryCodePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.NumberLookupServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NumberLocatorFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: NumberLookupServer
    private lateinit var controller: ActivityController<DashboardActivity>
    private lateinit var dashboard: DashboardActivity

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; baseUrl reports the one chosen.
        server = NumberLookupServer.start(0)
        System.setProperty("number_lookup_base_url", server.baseUrl)
        // mResponse is static and survives between tests, so it is cleared here; otherwise the
        // waits on it below could pass at once.
        Constants.mResponse = null
        // Robolectric's network has no internet capability until a test gives it one.
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Runs before the activity is built, so the subscription state is settled when the
        // dashboard starts; until setPurchased is called, these tests run as a non-subscriber.
        BillingClientHelper.checkIfUserIsSubscribed(context)
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        dashboard = controller.get()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("number_lookup_base_url")
        // Clears any purchase set through PlayBillingTestHooks, so the next test starts
        // unsubscribed.
        PlayBillingTestHooks.reset()
    }

    /**
     * Sets the country picker and number field, then taps search, the same path a user takes.
     */
    private fun search(nameCode: String, number: String) {
        dashboard.findViewById<CountryCodePicker>(R.id.ccp)!!.setCountryForNameCode(nameCode)
        dashboard.findViewById<EditText>(R.id.edNumber)!!.setText(number)
        dashboard.findViewById<Button>(R.id.btnSearch)!!.performClick()
    }

    private fun idleUntil(done: () -> Boolean) {
        // A 30 s wall-clock deadline: the server answers on real threads, so looper idling alone
        // lets no time pass for them, and each 20 ms sleep is followed by draining the callbacks
        // they posted.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checked again after the loop, so a timeout fails here instead of at a later, less clear
        // assertion.
        assertTrue(done())
    }

    /** Looks the number up and opens the result as the user does; answers the intent started. */
    private fun lookUpAndOpen(nameCode: String, number: String): Intent {
        search(nameCode, number)
        idleUntil { Constants.mResponse != null }
        // Non-subscribers wait 3 s for the result button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Once a result is ready, the search button is the one that opens it, so this second tap
        // starts the result screen.
        dashboard.findViewById<Button>(R.id.btnSearch)!!.performClick()
        return shadowOf(dashboard).nextStartedActivity
    }

    /** The rows (title to value) of the result screen started by [started]. */
    private fun shownResult(started: Intent): Map<String, String> {
        assertEquals(PhoneInfoActivity::class.java.name, started.component!!.className)
        // The result screen is built from the exact intent the dashboard started, so it shows what
        // that intent carries.
        val info = Robolectric.buildActivity(PhoneInfoActivity::class.java, started).setup().get()
        val rows = info.findViewById<LinearLayout>(R.id.ll_info)!!
        // Each child of ll_info is one row; for example, the row titled with txt_info_country maps
        // to Guernsey. If two rows shared a title, only the last would be kept.
        return (0 until rows.childCount).associate {
            val row = PhoneInfoListItemBinding.bind(rows.getChildAt(it))
            row.tvTitle.text.toString() to row.tvValue.text.toString()
        }
    }

    @Test
    fun validNumberOpensResultWithServerAnswerAndLandsInHistory() {
        val shown = shownResult(lookUpAndOpen("GB", "7911123456"))
        // libphonenumber's data (the server's answer) place +44 7911 12 in Guernsey, carrier JT.
        assertEquals("Guernsey", shown[context.getString(R.string.txt_info_country)])
        assertEquals("JT", shown[context.getString(R.string.txt_info_carrier)])
        // History stores the number in international form: GB plus 7911123456 becomes
        // +447911123456.
        assertEquals("+447911123456", MyDatabase.fetchNumberHistoryData(context).first().number)
    }

    @Test
    fun historyListsTheLaterLookupFirstAndItsRowOpensTheStoredResult() {
        lookUpAndOpen("US", "6502530000")
        lookUpAndOpen("GB", "7911123456")
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Drains work the history screen posted during setup before its list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = history.findViewById<RecyclerView>(R.id.historyList)!!
        // Robolectric does not lay out views by itself; measuring and laying out at 1080 by 2000
        // px makes the RecyclerView create child views for both rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        // The GB lookup ran second, so newest-first puts it on top.
        assertEquals(listOf("+447911123456", "+16502530000"), titles)
        // Tapping the top row must reopen the GB result with the same country and carrier.
        list.getChildAt(0).performClick()
        val shown = shownResult(shadowOf(history).nextStartedActivity)
        assertEquals("Guernsey", shown[context.getString(R.string.txt_info_country)])
        assertEquals("JT", shown[context.getString(R.string.txt_info_carrier)])
    }

    @Test
    fun emptyFieldAsksForANumber() {
        search("US", "")
        assertEquals("Enter number to search", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invalidNumberForTheCountryIsNotLookedUp() {
        // 12345 is too short to be a valid US number, so the lookup is refused before any request
        // and mResponse stays null.
        search("US", "12345")
        assertEquals(context.getString(R.string.txt_location_not_available), ShadowToast.getTextOfLatestToast())
        assertNull(Constants.mResponse)
    }

    @Test
    fun offlineShowsTheOfflineMessage() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // With no active network info, the search reports offline even though setUp granted the
        // internet capability.
        shadowOf(manager).setActiveNetworkInfo(null)
        search("US", "6502530000")
        assertEquals(context.getString(R.string.txt_internet_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSecondTapWhileSearchingStartsNoSecondLookup() {
        // With the server gone, each lookup answers null and opens the typed number's result.
        server.stop()
        search("US", "6502530000")
        // A second tap right after the first, before any answer arrives.
        dashboard.findViewById<Button>(R.id.btnSearch)!!.performClick()
        idleUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        // Extra real time and a final idle give a second lookup, had one started, the chance to
        // open its own screen before the checks.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PhoneInfoActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // Only one screen may have been started.
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun leavingTheDashboardDuringTheResultDelayDoesNotCrash() {
        search("GB", "7911123456")
        idleUntil { Constants.mResponse != null }
        // The dashboard is torn down after the answer but before the 3 s delay ends; the test
        // passes if advancing the clock then throws nothing.
        controller.pause().stop().destroy()
        // The non-subscriber's 3 s wait ends with the fragment gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun backFromTheResultShowsTheUpsellToNonSubscribersOnly() {
        val result = lookUpAndOpen("US", "6502530000")
        // Returning from the result with RESULT_CANCELED, as back would, runs the dashboard's
        // result handling.
        shadowOf(dashboard).receiveResult(result, Activity.RESULT_CANCELED, null)
        val upsell = shadowOf(dashboard).nextStartedActivity
        assertEquals(PremiumSuggestionActivity::class.java.name, upsell.component!!.className)
        val suggestion = Robolectric.buildActivity(PremiumSuggestionActivity::class.java, upsell).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first page is the weekly plan at the billing service's price.
        assertEquals("$1.99", suggestion.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        // Upgrading from the suggestion must lead to the subscription screen.
        suggestion.findViewById<Button>(R.id.btn_upgrade)!!.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(suggestion).nextStartedActivity.component!!.className)

        // Marking the ADS_FREE product purchased and checking again makes the user a subscriber
        // for the second round.
        PlayBillingTestHooks.setPurchased(BillingClientHelper.ADS_FREE)
        BillingClientHelper.checkIfUserIsSubscribed(context)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Constants.isSubscribed())
        val again = lookUpAndOpen("US", "6502530000")
        shadowOf(dashboard).receiveResult(again, Activity.RESULT_CANCELED, null)
        // For a subscriber, the same return from the result starts no upsell.
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }
}
