/*
 * Checks the caller ID screen as the dashboard's caller ID card opens it, under three setups of
 * purchase and permission state. Each test sets purchases through PlayBillingTestHooks, which are
 * reset before every test. openFromDashboard then runs the subscription check, clicks the card and
 * builds the activity from the intent the dashboard recorded. Assertions read the switch, toasts,
 * intents started for a result and the CALLER_ID preference, which callerIdOn reads back. The
 * subscription check and its idle must come before the dashboard is built, so the screens see the
 * purchase state the test chose.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.android.billingclient.api.PlayBillingTestHooks
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.utils.AppPermissions
import com.calrevex.tracker.numbertracker.utils.BillingClientHelper
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallerIDActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Moves the main looper's clock two seconds and runs everything that falls due, so delayed
     * posts run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun callerIdOn() = SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.CALLER_ID, app)

    /**
     * Runs before each test, so a purchase set by one test does not carry into the next. The first
     * test depends on no purchase being recorded.
     */
    @Before
    fun forgetPurchases() = PlayBillingTestHooks.reset()

    private fun openFromDashboard(): CallerIDActivity {
        // As the launcher does at every start; the billing stand-in then reports what a test set.
        BillingClientHelper.checkIfUserIsSubscribed(app)
        idle()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.cl_caller_id)!!.performClick()
        // The card click only records the start. The test builds CallerIDActivity from that intent
        // so the screen gets whatever extras the dashboard put on it.
        val intent = shadowOf(dashboard).nextStartedActivity
        return Robolectric.buildActivity(CallerIDActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun nonSubscriberCannotTurnItOnAndAnEarlierChoiceIsCleared() {
        // Stores an earlier "on" choice. Opening without a subscription must clear it back to
        // false, as the next assertion checks.
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.CALLER_ID, true, app)
        val activity = openFromDashboard()
        assertFalse(callerIdOn())
        val switch = activity.findViewById<CompoundButton>(R.id.switch_caller_id)!!
        // With no plan, the click leaves the switch off and shows the purchase toast instead.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertEquals("Purchase plan to activate.", ShadowToast.getTextOfLatestToast())
        // The subscribe button starts the purchase flow. With no purchase recorded, the preference
        // is still false after the looper settles.
        activity.findViewById<View>(R.id.btn_subscribe)!!.performClick()
        idle()
        assertFalse(callerIdOn())
    }

    @Test
    fun subscriberWithPermissionsTurnsItOn() {
        // This product id counts as the caller ID subscription. With every caller ID permission
        // granted and overlays allowed, the first click turns the feature on.
        PlayBillingTestHooks.setPurchased("callerid_premium")
        shadowOf(app).grantPermissions(*AppPermissions.callerIDPermissions)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = openFromDashboard()
        val switch = activity.findViewById<CompoundButton>(R.id.switch_caller_id)!!
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(switch.isChecked)
        assertTrue(callerIdOn())
        // Once the feature is on, the label switches to the disable text.
        assertEquals(app.getString(R.string.disable_caller_id), activity.findViewById<android.widget.TextView>(R.id.tv_enable_caller_id)!!.text)
    }

    @Test
    fun subscriberIsAskedForOverlayThenForPermissions() {
        // Same purchase, but neither overlay nor runtime permissions are allowed. The first click
        // shows a dialog whose allow button opens the overlay settings page for a result.
        PlayBillingTestHooks.setPurchased("callerid_premium")
        val activity = openFromDashboard()
        val switch = activity.findViewById<CompoundButton>(R.id.switch_caller_id)!!
        switch.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_allow)!!.performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        // Compared through toUri(0), because Intent has no value equality. The URI carries the
        // action and the package: data of this app.
        assertEquals(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${app.packageName}")).toUri(0), settings.intent.toUri(0))

        // Overlays are now allowed but the runtime permissions are still missing. The second click
        // requests exactly callerIDPermissions and leaves both the switch and the preference off.
        ShadowSettings.setCanDrawOverlays(true)
        idle()
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(callerIdOn())
        assertArrayEquals(AppPermissions.callerIDPermissions, shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}
