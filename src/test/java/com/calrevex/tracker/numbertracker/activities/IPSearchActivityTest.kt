/*
 * Drives the IP lookup screen against a local HTTP server. Before each test, the base URL and key
 * are set as system properties and the network is marked as having internet; after each test the
 * server stops and the properties are cleared. `lookUp` types an address, taps search, and then
 * waits on both the main looper and real time until the button shows the results label. It returns
 * the screen's title-to-value pairs. Other tests check the UK and Japan answers, an answer with an
 * empty language list, input checks, the offline message and an address the server does not know.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.IpInfoServer
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IPSearchActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The connectivity shadow is changed through this manager, both to go online in setup and to
     * go offline in one test.
     */
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var server: IpInfoServer

    @Before
    fun startServer() {
        // Online, as Constants.isConnectedToInternet reads it: the active network has internet.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        // Port 0 lets the system pick a free port; the chosen address is then read back through
        // baseUrl.
        server = IpInfoServer.start(0, "test-key")
        System.setProperty("numbertracker.ip_base_url", server.baseUrl)
        System.setProperty("numbertracker.ip_key", "test-key")
    }

    /**
     * The properties are cleared so that one test's server address never reaches the next test.
     */
    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("numbertracker.ip_base_url")
        System.clearProperty("numbertracker.ip_key")
    }

    /** Runs the main looper (and its clock) until [done], while OkHttp's threads answer; bounded. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is 30 seconds of wall time. Each 20 ms sleep gives the HTTP threads time to
        // answer, and each 100 ms idle runs the main-looper callbacks they post. The final
        // assertion fails the test if the deadline passed first.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(done())
    }

    private fun IPSearchActivity.button() = findViewById<Button>(R.id.btn_search)!!

    private fun search(activity: IPSearchActivity, ip: String) {
        activity.findViewById<EditText>(R.id.ed_address)!!.setText(ip)
        activity.button().performClick()
    }

    private fun lookUp(activity: IPSearchActivity, ip: String): Map<String?, String?> {
        search(activity, ip)
        // The button's label changes to the results text only once an answer has been handled, so
        // this text is the signal that the lookup finished.
        waitUntil { activity.button().text == context.getString(R.string.showResults_text) }
        return activity.ipList.associate { it.title to it.value }
    }

    @Test
    fun addressLookedUpFromTheDashboardShowsItsPlaceKeepsItAndOpensTheResults() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<android.view.View>(R.id.cl_ip)!!.performClick()
        val started = shadowOf(dashboard).nextStartedActivity
        val search = Robolectric.buildActivity(IPSearchActivity::class.java, started).setup().get()

        val uk = lookUp(search, "81.2.69.160")
        assertEquals(listOf("United Kingdom", "London", "Europe/London"),
            listOf(uk["Country"], uk["City"], uk["Time Zone"]))
        assertTrue(MyDatabase.fetchIPHistoryData(context).any { it.ip == "81.2.69.160" })

        // After a lookup, the same button opens the results screen instead of searching again.
        search.button().performClick()
        val results = shadowOf(search).nextStartedActivity
        assertEquals(IPInfoActivity::class.java.name, results.component!!.className)
        val info = Robolectric.buildActivity(IPInfoActivity::class.java, results).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.ipInfoList)!!
        val shown = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvValue)!!.text.toString()
        }
        // The results screen binds 11 values for the UK answer, and these three must be among
        // them.
        assertEquals(11, shown.size)
        assertTrue(shown.containsAll(listOf("81.2.69.160", "United Kingdom", "London")))
        assertEquals("81.2.69.160", info.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        // Back on the search screen, another range gives its own place.
        val japan = lookUp(search, "126.10.20.30")
        assertEquals(listOf("Japan", "Tokyo"), listOf(japan["Country"], japan["City"]))
    }

    @Test
    fun anAnswerWithNoLanguageStillGivesItsResults() {
        // An API answer for an address it knows no language of.
        val api = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        api.createContext("/") { exchange ->
            val body = """{"ip_address":"8.8.4.4","country":"United States","languages":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        api.start()
        // This overrides the base URL set before the test; stopServer clears it afterwards.
        System.setProperty("numbertracker.ip_base_url", "http://127.0.0.1:${api.address.port}/")
        val answer = lookUp(Robolectric.buildActivity(IPSearchActivity::class.java).setup().get(), "8.8.4.4")
        api.stop(0)
        assertEquals("United States", answer["Country"])
    }

    @Test
    fun malformedAndEmptyAddressesGiveTheirMessagesAndSendNothing() {
        val search = Robolectric.buildActivity(IPSearchActivity::class.java).setup().get()
        // The two inputs are a value outside the valid address range and an empty field. Each one
        // must show its own message.
        for ((ip, message) in listOf("999.1.1.1" to R.string.txt_enter_correct_ip, "" to R.string.txt_enter_ip)) {
            search(search, ip)
            assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click debounce
        }
        // The button still reads search, so neither input started a lookup.
        assertEquals(context.getString(R.string.search_text), search.button().text)
    }

    @Test
    fun offlineShowsTheInternetMessage() {
        // With no active network info, the connectivity check fails before any request is made.
        shadowOf(manager).setActiveNetworkInfo(null)
        val search = Robolectric.buildActivity(IPSearchActivity::class.java).setup().get()
        search(search, "8.8.8.8")
        assertEquals(context.getString(R.string.txt_internet_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addressOutsideTheTableIsNotFoundAndNotKept() {
        // The address arrives as an intent extra, so the button is tapped without typing anything.
        val search = Robolectric.buildActivity(IPSearchActivity::class.java,
            Intent(context, IPSearchActivity::class.java).putExtra("ip", "10.20.30.40")).setup().get()
        search.button().performClick()
        val notFound = context.getString(R.string.data_not_found_please_try_again)
        // The server has no entry for this range, so the screen shows the not-found message, saves
        // nothing to history and resets the button.
        waitUntil { ShadowToast.getTextOfLatestToast() == notFound }
        assertFalse(MyDatabase.fetchIPHistoryData(context).any { it.ip == "10.20.30.40" })
        assertEquals(context.getString(R.string.search_text), search.button().text)
    }
}
