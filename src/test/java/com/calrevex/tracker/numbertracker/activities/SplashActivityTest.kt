/*
 * Drives the splash screen under Robolectric through its two start paths: one with no signed-in
 * Firebase user, and one with the sign-up-completed preference set. Both tests go through
 * tapStart. It builds the activity, lets the test act on it while the start button is still
 * hidden, advances the main looper's clock by 3 s, taps start and returns the intent the activity
 * started. Each test then checks which screen that intent targets.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class SplashActivityTest {
    /** Starts the splash, waits out its 3 s and taps start; gives the screen it opened. */
    private fun tapStart(check: (SplashActivity) -> Unit = {}): Intent {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        check(activity)
        val start = activity.requireViewById<View>(R.id.startBtn)
        // The button must start hidden; if it were already visible, the 3 s wait below would prove
        // nothing about when it appears.
        assertEquals(View.INVISIBLE, start.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        // Tapping start must finish the splash, so that back cannot return to it.
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun freshInstallSignsInAnonymouslyShowsTheDialogsAndGoesToSignUp() {
        // Signing out first keeps the run from depending on a user left by an earlier test, so the
        // non-null currentUser checked below comes from what the splash did.
        FirebaseAuth.getInstance().signOut()
        val next = tapStart { activity ->
            for (link in listOf(R.id.privacyLayoutMain, R.id.disclaimerMain)) {
                activity.requireViewById<View>(link).performClick()
                val dialog = ShadowDialog.getLatestDialog()
                assertTrue(dialog.isShowing)
                dialog.requireViewById<View>(R.id.btnLayout).performClick()
                assertFalse(dialog.isShowing)
            }
        }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun signedUpGoesToTheOlderHome() {
        val app = RuntimeEnvironment.getApplication()
        // The flag is written before tapStart builds the activity, so it is already set when the
        // splash is created.
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_SIGN_UP_COMPLETED, true, app)
        assertEquals(MainActivity1::class.java.name, tapStart().component!!.className)
    }
}
