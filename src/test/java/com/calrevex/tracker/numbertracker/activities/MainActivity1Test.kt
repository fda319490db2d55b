/*
 * Checks the MainActivity1 home screen. Each card and link starts its own screen, the two tabs
 * carry the history titles, and back asks first before offering the store page. A new activity is
 * built for every test, so taps and started intents never carry over between the two tests.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.view.View
import com.calrevex.tracker.numbertracker.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivity1Test {
    private val activity = Robolectric.buildActivity(MainActivity1::class.java).setup().get()

    @Test
    fun cardsAndLinksOpenTheirScreensAndTheTabsHoldTheHistories() {
        val screens = mapOf(
            R.id.numberLocaterLayout to PhoneSearchActivity::class.java,
            R.id.IPLocatorLayout to IPSearchActivity::class.java,
            R.id.IsdCodeLayout to ISDActivity::class.java,
            R.id.tvSeeAll to DashboardActivity::class.java,
            R.id.tvSeeAllHistory to HistoryActivity::class.java
        )
        // Each nextStartedActivity call takes the intent from the click just made, so the pairs
        // are checked one at a time.
        for ((view, screen) in screens) {
            activity.requireViewById<View>(view).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        val tabs = activity.requireViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf(activity.getString(R.string.txt_tab1), activity.getString(R.string.txt_tab2)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun backAsksFirstAndRateOpensTheStorePage() {
        // Back shows a dialog instead of finishing. Its yes button opens the app's store page
        // through the market scheme, keyed by the package name.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.requireViewById<View>(R.id.yesLayout).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${activity.packageName}", rate.dataString)
    }
}
