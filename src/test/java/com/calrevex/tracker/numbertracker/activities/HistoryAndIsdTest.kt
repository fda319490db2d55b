/*
 * Exercises the history and ISD code screens. The database is seeded directly, then the test
 * checks list order, row taps, delete confirmations, tab switching, the empty state, country
 * search and copying a code to the clipboard. `list` first idles the main looper, then lays the
 * RecyclerView out at 1080×2000, so its child views exist and can be read. `rows` reads the title
 * of every laid-out child. `answerDelete` taps a row's delete button and then a button in
 * whichever dialog was shown last.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.models.IPHistoryModel
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryAndIsdTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * The one-second advance also covers delays that sit on the main looper's clock, not only work
     * that is already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The visible list, laid out so that its rows exist. */
    private fun list(activity: Activity, id: Int): RecyclerView {
        // Idling first lets pending adapter updates land before the views are read.
        idle()
        val list = activity.requireViewById<RecyclerView>(id)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return list
    }

    /**
     * Only laid-out children are read, so this gives the visible rows in on-screen order.
     */
    private fun rows(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvTitle).text.toString() }

    /**
     * Every number saved here gets ISD code "44" and network code "GB"; the row-tap test expects
     * "44" in the started intent.
     */
    private fun addNumber(number: String, time: String) = MyDatabase.insertNumberHistoryData(app,
        NumberHistoryModel().apply { this.number = number; dateTime = time; isdCode = "44"; networkCode = "GB" })

    private fun answerDelete(list: RecyclerView, row: Int, answer: Int) {
        list.getChildAt(row).requireViewById<View>(R.id.deleteBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(answer).performClick()
    }

    @Test
    fun dashboardOpensHistoryAndIsd() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.requireViewById<View>(R.id.ll_history).performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        dashboard.requireViewById<View>(R.id.cl_isd).performClick()
        assertEquals(ISDActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyListsEachTabNewestFirstOpensARowAndDeletes() {
        // The UK number is inserted second, with the later time of 10:30 against 09:15. The
        // expected order below puts it first, which shows the list is sorted newest first.
        addNumber("16502530000", "05-03-2025 09:15 AM")
        addNumber("447911123456", "05-03-2025 10:30 AM")
        MyDatabase.insertIPHistoryData(app, IPHistoryModel().apply { ip = "8.8.8.8"; dateTime = "05-03-2025 10:00 AM" })
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        var numbers = list(activity, R.id.historyList)
        assertEquals(listOf("447911123456", "16502530000"), rows(numbers))
        numbers.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.calrevex.tracker.numbertracker.activities.PhoneInfoActivity", opened.component!!.className)
        assertEquals("447911123456", opened.getStringExtra("phone_number"))
        assertEquals("44", opened.getStringExtra("phone_number_isd_code"))

        // Confirming the delete removes the row both from the list and from the database.
        answerDelete(numbers, 0, R.id.yesLayout)
        numbers = list(activity, R.id.historyList)
        assertEquals(listOf("16502530000"), rows(numbers))
        assertEquals(listOf("16502530000"), MyDatabase.fetchNumberHistoryData(app).map { it.number })

        // Tab 1 holds IP history, and its rows reuse the same list view id.
        activity.requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val ips = list(activity, R.id.historyList)
        assertEquals(listOf("8.8.8.8"), rows(ips))
        ips.getChildAt(0).performClick()
        val ipOpened = shadowOf(activity).nextStartedActivity
        assertEquals(IPInfoActivity::class.java.name, ipOpened.component!!.className)
        assertEquals("8.8.8.8", ipOpened.getStringExtra("ip_address"))
        val info = Robolectric.buildActivity(IPInfoActivity::class.java, ipOpened).setup().get()
        // The info screen built from the started intent carries exactly one entry: the tapped
        // address.
        assertEquals(1, info.ipList.size)
        assertEquals("8.8.8.8", info.ipList[0].value)
    }

    @Test
    fun emptyHistoryShowsNoHistoryAndACancelledDeleteKeepsTheEntry() {
        addNumber("447911123456", "05-03-2025 10:30 AM")
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val numbers = list(activity, R.id.historyList)
        // Cancelling the dialog must leave both the row and the stored entry in place.
        answerDelete(numbers, 0, R.id.cancelLayout)
        assertEquals(listOf("447911123456"), rows(list(activity, R.id.historyList)))
        assertEquals(1, MyDatabase.fetchNumberHistoryData(app).size)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tvNoHistory).visibility)

        activity.requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // No IP history was added in this test, so the second tab lays out no rows and shows the
        // no-history text.
        assertEquals(0, list(activity, R.id.historyList).childCount)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tvNoHistory).visibility)
    }

    @Test
    fun isdSearchNarrowsTheCountriesAndCopyPutsTheCodeOnTheClipboard() {
        val activity = Robolectric.buildActivity(ISDActivity::class.java).setup().get()
        // Before any search, the list holds the full country table, over 200 entries.
        assertTrue(list(activity, R.id.isdList).adapter!!.itemCount > 200)

        activity.requireViewById<EditText>(R.id.et_search).setText("ind")
        val isd = list(activity, R.id.isdList)
        val names = (0 until isd.childCount).map { isd.getChildAt(it).requireViewById<TextView>(R.id.tvCountryName).text.toString() }
        // Passing the names as the failure message shows what the filter actually kept. The match
        // ignores case, so "India" passes for "ind".
        assertTrue(names.toString(), names.contains("India") && names.all { it.contains("ind", true) })

        val india = isd.getChildAt(names.indexOf("India"))
        assertEquals("+91", india.requireViewById<TextView>(R.id.tvIsdCode).text.toString())
        // Copying puts the code, plus sign included, on the system clipboard.
        india.requireViewById<View>(R.id.copyIsdCode).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("+91", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
