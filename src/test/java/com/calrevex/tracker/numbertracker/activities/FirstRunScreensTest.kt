/*
 * Walks the first-run path screen by screen: language choice, then the intro pages, then the
 * paywall, then the dashboard. Each test writes the preference flags that the earlier steps would
 * have set, starts one activity with Robolectric and reads the intent it starts next. `click` runs
 * the main looper past the click debounce after every tap, so that back-to-back taps in one test
 * are not swallowed. `paywall` builds the subscription screen from the exact intent the launcher
 * sends, so the extras match a real launch.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.PlayBillingTestHooks
import com.calrevex.tracker.numbertracker.FirstRun
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunScreensTest {
    /**
     * Read again on each use, so every test talks to the current main looper's shadow.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun click(activity: android.app.Activity, id: Int) {
        activity.requireViewById<View>(id).performClick()
        looper.idleFor(Duration.ofSeconds(1)) // past the safe-click interval
    }

    /** The paywall as the launcher opens it once the language and intro steps are done. */
    private fun paywall(): SubscriptionActivity {
        // Both first-run steps are marked done on the returned application, so the launcher picks
        // the paywall as its next screen.
        val app = FirstRun.device()
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_LANGUAGES_DONE, true, app)
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, true, app)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The launcher is destroyed after its intent is taken, so it does not keep running beside
        // the paywall it started.
        val intent = shadowOf(launcher.get()).nextStartedActivity
        launcher.destroy()
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
    }

    @Test
    fun theChosenLanguageAndTheStepAreStoredThenTheIntroOpens() {
        val app = FirstRun.device()
        val intent = Intent(app, LanguageSelectionActivity::class.java).putExtra("from", "splash")
        val activity = Robolectric.buildActivity(LanguageSelectionActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_languages)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Position 2 is the row whose code the test later expects to be stored as "es".
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        looper.idle()
        // Only the tapped row shows its marker; row 0 keeps its own but hides it.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.selectedLanguage).visibility)
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.selectedLanguage).visibility)
        click(activity, R.id.btn_done)
        assertTrue(SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_LANGUAGES_DONE, app))
        assertEquals("es", SharedPreferencesClass.getStringPreferences(LanguageSelectionActivity.SELECTED_LANGUAGE, "", app))
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun finishingTheIntroMarksItDoneAndOpensThePaywall() {
        val app = FirstRun.device()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Three taps move through the intro pages. The screen stays open, and the button's label
        // becomes the get-started text, ready for the fourth tap.
        repeat(3) { click(activity, R.id.btn_next) }
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.txt_get_started), activity.requireViewById<TextView>(R.id.btn_next).text.toString())
        click(activity, R.id.btn_next)
        assertTrue(SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, app))
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePaywallListsTheFourPlansAndAChosenPlanIsAnsweredUnpaid() {
        val activity = paywall()
        val prices = listOf(R.id.tv_price_weekly, R.id.tv_price_monthly, R.id.tv_price_quarterly, R.id.tv_price_yearly)
            .map { activity.requireViewById<TextView>(it).text.toString() }
        // These are the four plan prices in display order: weekly, monthly, quarterly, yearly.
        assertEquals(listOf("$1.99", "$4.99", "$11.99", "$29.99"), prices)
        click(activity, R.id.cl_yearly)
        assertTrue(activity.requireViewById<android.widget.RadioButton>(R.id.radio_yearly).isChecked)
        // No purchase has been recorded, so subscribing leaves the subscription flag false, keeps
        // the paywall open and starts nothing.
        click(activity, R.id.btn_subscribe)
        assertFalse(Constants.isSubscribed)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPurchaseTheTestPaidForLeavesThePaywallForTheDashboard() {
        val activity = paywall()
        // The product is recorded as bought before the tap, so subscribing completes, sets the
        // flag and moves on to the dashboard.
        PlayBillingTestHooks.setPurchased("numberlocator_adsfree")
        click(activity, R.id.btn_subscribe)
        assertTrue(Constants.isSubscribed)
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingThePaywallReachesTheDashboardWhosePremiumControlsReopenIt() {
        val activity = paywall()
        click(activity, R.id.iv_close)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, intent.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        // Each of the three premium controls must start the paywall and pass a "from" extra.
        for (id in listOf(R.id.btn_subs, R.id.iv_premium, R.id.tv_go_premium)) {
            click(dashboard, id)
            val paywall = shadowOf(dashboard).nextStartedActivity
            assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
            assertTrue(paywall.hasExtra("from"))
        }
    }
}
