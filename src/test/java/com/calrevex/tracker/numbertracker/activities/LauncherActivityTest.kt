/*
 * Tests where the launcher moves next: the language screen on a fresh install, the intro and the
 * paywall in turn, and the dashboard once a purchase exists. It also checks ad events, the offline
 * dialog and the privacy link. `launch` builds the activity from the package's launch intent and
 * keeps its controller, so `tearDown` can destroy it and the next launch starts clean. `next` pops
 * the activity started most recently, so a null result means nothing new was started since the
 * last read.
 */
package com.calrevex.tracker.numbertracker.activities

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.RelativeLayout
import com.android.billingclient.api.PlayBillingTestHooks
import com.calrevex.tracker.numbertracker.FirstRun
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.ads.AppOpenAdsEvents
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * A field rather than a local, so tests that launch twice can destroy the first launcher
     * before starting the second.
     */
    private var controller: ActivityController<LauncherActivity>? = null

    private fun launch(): LauncherActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        return controller!!.get()
    }

    private fun next(activity: LauncherActivity): Intent? = shadowOf(activity).nextStartedActivity

    @After
    fun tearDown() {
        controller?.destroy()
    }

    @Test
    fun freshInstallReachesTheLanguageScreen() {
        FirstRun.device()
        val launcher = launch()
        // Eight seconds of looper time lets the launcher's timed move run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val intent = next(launcher)!!
        assertEquals(LanguageSelectionActivity::class.java.name, intent.component!!.className)
        assertEquals("splash", intent.getStringExtra("from"))
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun withStepsDoneAndATestPurchaseTheDashboardIsReached() {
        val app = FirstRun.device()
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_LANGUAGES_DONE, true, app)
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, true, app)
        PlayBillingTestHooks.setPurchased("numberlocator_adsfree")
        val launcher = launch()
        assertEquals(DashboardActivity::class.java.name, next(launcher)!!.component!!.className)
        assertTrue(Constants.isSubscribed)
    }

    @Test
    fun theIntroComesAfterTheLanguageAndThePaywallAfterTheIntro() {
        val app = FirstRun.device()
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_LANGUAGES_DONE, true, app)
        assertEquals(OnBoardingActivity::class.java.name, next(launch())!!.component!!.className)
        // The first launcher is destroyed before the intro flag is set and the second launch
        // starts.
        controller!!.destroy()
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, true, app)
        assertEquals(SubscriptionActivity::class.java.name, next(launch())!!.component!!.className)
    }

    /**
     * The first started intent is the permission request. While an ad shows, tapping start starts
     * nothing. Dismissing the ad releases that one move, and a later failure event must not start
     * a second one.
     */
    @Test
    fun movesOnOnceAndNeverWhileAnAdShows() {
        // Without the permission answered the start waits, so only the test's events and clicks act.
        FirstRun.device(notifications = false)
        val launcher = launch()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(launcher)!!.action)
        EventBus.getDefault().post(AppOpenAdsEvents.AD_SHOWED)
        launcher.findViewById<android.view.View>(R.id.btn_start)!!.performClick()
        assertNull(next(launcher))
        EventBus.getDefault().post(AppOpenAdsEvents.AD_DISMISSED)
        assertNotNull(next(launcher))
        EventBus.getDefault().post(AppOpenAdsEvents.AD_FAILED)
        assertNull(next(launcher))
    }

    @Test
    fun aLauncherClosedWithinItsEightSecondsLeavesTheNextOneFreeToMoveOn() {
        val app = FirstRun.device()
        launch()
        // Closing before the eight seconds end must not leave a pending move blocking the next
        // launcher.
        controller!!.destroy()
        // The next launch waits for the notification answer, so only its start button moves it on.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val again = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        again.findViewById<android.view.View>(R.id.btn_start)!!.performClick()
        assertTrue(again.isFinishing)
    }

    /**
     * Tapping retry while still offline shows a new dialog in place of the old one. Tapping exit
     * finishes the launcher and starts no screen.
     */
    @Test
    fun offlineTheNoInternetDialogOffersRetryAndExit() {
        FirstRun.device(online = false)
        val launcher = launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RelativeLayout>(R.id.yesLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)
        again.findViewById<RelativeLayout>(R.id.exitlLayout)!!.performClick()
        assertTrue(launcher.isFinishing)
        assertNull(next(launcher))
    }

    @Test
    fun thePrivacyLinkShowsThePolicy() {
        FirstRun.device(notifications = false)
        launch().findViewById<android.view.View>(R.id.tv_pp)!!.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvPrivacyText))
    }
}
