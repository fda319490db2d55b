/*
 * Checks three small screens. The feature choice screen must store its pick in the app's private
 * preferences and open the dashboard. The help screen must show its title and close on back, and
 * every offer view except the first must open the paywall. The prefs helper opens the same named
 * preferences file the feature screen writes, so stored values can be read straight back.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Context
import android.view.View
import com.calrevex.tracker.numbertracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    /**
     * Opens the preferences by the name held in the string resource, which is the file the feature
     * screen writes to.
     */
    private fun prefs(activity: Context) =
        activity.getSharedPreferences(activity.getString(R.string.app_internal_shared_preferences), Context.MODE_PRIVATE)

    @Test
    fun chosenFeatureIsStoredAndTheDashboardOpens() {
        val activity = Robolectric.buildActivity(FeaturesInterestActivity::class.java).setup().get()
        // Tapping the whole layout rather than the radio button must check the IP tracker radio
        // and clear the number lookup one.
        activity.binding.ipTrackerLayout.performClick()
        assertTrue(activity.binding.ipTrackerRadio.isChecked && !activity.binding.numberLookupRadio.isChecked)
        activity.binding.continueButton.performClick()
        assertEquals("ip_tracker", prefs(activity).getString("selected_feature", null))
        // Both the chosen key and the done flag are written, and continuing finishes this screen
        // after it starts the dashboard.
        assertTrue(prefs(activity).getBoolean("features_interest_done", false))
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipStoresThePreselectedFeature() {
        val activity = Robolectric.buildActivity(FeaturesInterestActivity::class.java).setup().get()
        // Skipping without choosing keeps the preselected choice, which is number lookup.
        activity.binding.skipText.performClick()
        assertEquals("number_lookup", prefs(activity).getString("selected_feature", null))
    }

    @Test
    fun helpScreenShowsItsTitleAndBackLeaves() {
        val activity = Robolectric.buildActivity(HelpScreenVideosActivity::class.java).setup().get()
        val title = activity.findViewById<android.widget.TextView>(R.id.textViewTitle)!!
        assertEquals(activity.getString(R.string.access_device_lock), title.text.toString())
        activity.findViewById<View>(R.id.imgBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offerViewsOpenThePaywallAndTheFirstCloses() {
        // Each view gets a fresh activity, so the started activity read afterwards belongs to that
        // one tap, and every Intent must carry from = events_offer.
        val ids = listOf(R.id.secondClickView, R.id.thirdClickView, R.id.fourthClickView, R.id.fifthClickView,
            R.id.sixthClickView, R.id.seventhClickView)
        for (id in ids) {
            val activity = Robolectric.buildActivity(EventsOfferDetailsActivity::class.java).setup().get()
            activity.findViewById<View>(id)!!.performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
            assertEquals("events_offer", next.getStringExtra("from"))
        }
        val activity = Robolectric.buildActivity(EventsOfferDetailsActivity::class.java).setup().get()
        // The first view is the one that closes the screen instead of opening the paywall.
        activity.findViewById<View>(R.id.firstClickView)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
