/*
 * Drives the tracker code entry, phone number verification and profile screens under Robolectric.
 * Firebase sign-in is cleared before each test, and Realm and TrackerHelper are read back to
 * confirm what a screen saved. Work that finishes off the main thread is awaited by idleUntil,
 * which keeps draining the main looper until a condition holds or a deadline passes. Dialogs are
 * taken from the latest one Robolectric saw, so each helper reads the dialog right after the click
 * that opens it.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.FirstRun
import com.calrevex.tracker.numbertracker.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import events.TrackerEvent
import io.realm.Realm
import io.realm.RealmConfiguration
import models.AddMyNumber
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.slf4j.helpers.TrackerHelper
import utils.CodeGenerator
import java.io.File
import java.util.concurrent.TimeUnit

/** The phone tracker, number verification and profile screens, each started by its Intent. */
@RunWith(RobolectricTestRunner::class)
class PhoneTrackerScreensTest {
    /**
     * The Context used to build the profile screen's Intent.
     */
    private val app = FirstRun.device()

    @Before
    fun signedOut() {
        // FirebaseAuth.getInstance is shared, so signing out here stops a user signed in by one
        // test from carrying over into the next.
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Loops until done() is true or the deadline passes, sleeping 20 ms and draining the main
     * looper on each round. On timeout it returns quietly, so the assertions after it report the
     * failure; the default wait is 60 seconds.
     */
    private fun idleUntil(seconds: Long = 60, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns the most recently shown dialog, so it must be called right after the click that
     * opens the wanted one.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Types the code into the boxes, one character each, as the keyboard would (a box drops what its input type refuses). */
    private fun enterCode(boxes: List<EditText>, code: String) = boxes.forEachIndexed { i, box -> box.text.clear(); box.append(code.getOrNull(i)?.toString() ?: "") }

    /**
     * Builds the tracker screen and checks that its name dialog starts with the device model. It
     * then replaces the name with a fixed one and saves, so every tracker added later carries that
     * name.
     */
    private fun trackerScreenWithName(): PhoneTrackerActivity {
        val activity = Robolectric.buildActivity(PhoneTrackerActivity::class.java).setup().get()
        val nameDialog = latestDialog()
        assertEquals(Build.MODEL, nameDialog.findViewById<EditText>(R.id.name).text.toString())
        nameDialog.findViewById<EditText>(R.id.name).setText("Ada")
        nameDialog.findViewById<View>(R.id.save).performClick()
        return activity
    }

    /**
     * Opens the add dialog with the given button, fills the six code boxes and saves; a code
     * shorter than six characters leaves the remaining boxes empty.
     */
    private fun addTracker(activity: PhoneTrackerActivity, addButton: Int, code: String) {
        activity.findViewById<View>(addButton).performClick()
        val dialog = latestDialog()
        enterCode(listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six).map { dialog.findViewById(it) }, code)
        dialog.findViewById<View>(R.id.save).performClick()
    }

    @Test
    fun trackerCodesEnteredAreSavedListedAndShownOnTheMap() {
        val activity = trackerScreenWithName()
        val list = activity.findViewById<RecyclerView>(R.id.rvTrackers)
        // The codes of two phones registered in turn to be located.
        val codes = listOf(CodeGenerator.generateCode(), CodeGenerator.generateCode())
        // Both add buttons are exercised, and each wait ends only once the list shows one more
        // row.
        addTracker(activity, R.id.tvAdd, codes[0])
        idleUntil { list.adapter!!.itemCount == 1 }
        addTracker(activity, R.id.tvAddLocation, codes[1])
        idleUntil { list.adapter!!.itemCount == 2 }

        // Trackers keep the order they were added in, and both take the name given in the first
        // dialog.
        assertEquals(codes, TrackerHelper.getTrackers().map { it.code })
        assertEquals(listOf("Ada", "Ada"), TrackerHelper.getTrackers().map { it.name })
        assertEquals("Locations (2)", activity.findViewById<TextView>(R.id.tvLocations).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // After an idle pass the map must hold at least one osmdroid Marker overlay.
        assertTrue(activity.findViewById<MapView>(R.id.mapView).overlays.any { it is Marker })
        // A TrackerEvent posted on the default EventBus must appear as a toast with its text
        // unchanged.
        EventBus.getDefault().post(TrackerEvent("Bob shared his location"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bob shared his location", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShortTrackerCodeGivesItsMessageAndSavesNothing() {
        val activity = trackerScreenWithName()
        // Four digits for six boxes must give the short code message, keep the dialog open for
        // another try and store nothing.
        addTracker(activity, R.id.tvAdd, "4829")
        assertEquals(activity.getString(R.string.txt_tracker_code_short), ShadowToast.getTextOfLatestToast())
        assertTrue(latestDialog().isShowing)
        assertTrue(TrackerHelper.getTrackers().isEmpty())
    }

    /**
     * Opens the Realm where verified numbers are kept; deleteRealmIfMigrationNeeded replaces a
     * file with another schema instead of failing.
     */
    private fun numberStore() = Realm.getInstance(RealmConfiguration.Builder().schemaVersion(1).deleteRealmIfMigrationNeeded().build())

    /** Enters the number, continues (a code is sent), then enters the code given by [code] and continues. */
    private fun verify(country: String, number: String, code: (String) -> String): NumberAuthenticationActivity {
        val activity = Robolectric.buildActivity(NumberAuthenticationActivity::class.java).setup().get()
        activity.findViewById<CountryCodePicker>(R.id.numberCarrierView).setCountryForNameCode(country)
        activity.findViewById<EditText>(R.id.edtMobileNumber).setText(number)
        activity.findViewById<View>(R.id.btContinue).performClick()
        // Idling lets the send request run before the test asks which code was sent.
        shadowOf(Looper.getMainLooper()).idle()
        // The sent code is looked up by the picker's full number with a plus sign, e.g.
        // +447911123456, and the !! fails here if no code was sent.
        val sent = PhoneAuthProvider.codeSentTo(activity.findViewById<CountryCodePicker>(R.id.numberCarrierView).fullNumberWithPlus)!!
        enterCode(listOf(R.id.codeInput1, R.id.codeInput2, R.id.codeInput3, R.id.codeInput4, R.id.codeInput5, R.id.codeInput6)
            .map { activity.findViewById(it) }, code(sent))
        activity.findViewById<View>(R.id.btContinue).performClick()
        // Waits until an alert dialog is showing, which is either the success or the failure
        // message.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return activity
    }

    @Test
    fun numbersVerifiedAreSavedWithTheirValidityEnd() {
        // Each triple is a country, a national number and the E.164 form the screen must store and
        // report; GB and 7911123456 give +447911123456.
        for ((country, number, e164) in listOf(Triple("GB", "7911123456", "+447911123456"), Triple("US", "2015550123", "+12015550123"))) {
            val activity = verify(country, number) { it }
            val success = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("$e164 has been successfully added.", shadowOf(success).message.toString())
            val saved = numberStore().where(AddMyNumber::class.java).equalTo("phoneNumber", e164).findFirst()!!
            // The stored validity window must be exactly 30 days in milliseconds, 2,592,000,000.
            assertEquals(TimeUnit.DAYS.toMillis(30), saved.validUntil - saved.validFrom)
            // Confirming the success dialog must finish the screen.
            success.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aWrongCodeIsRefusedAndNothingSaved() {
        // Changes only the last digit and wraps 9 to 0, so 123459 becomes 123450; the code keeps
        // its length but is wrong.
        verify("DE", "15123456789") { sent -> sent.dropLast(1) + ((sent.last() - '0' + 1) % 10) }
        assertEquals("OTP verification is failed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // A refused code must leave no signed-in user and no stored row for the German number.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(numberStore().where(AddMyNumber::class.java).equalTo("phoneNumber", "+4915123456789").findFirst())
    }

    private fun profileOfGoogleUser(): UserProfileActivity {
        // Signs into Google for the test, passes its id token to FirebaseAuth, then builds the
        // profile screen with device counts 3, 2 and 1 as extras.
        val account = GoogleSignIn.signInForTest("ada@example.com", "Ada Lovelace", null)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("total", 3).putExtra("synced", 2).putExtra("unSynced", 1)
        return Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun signOutClearsTheUserAndReturnsOk() {
        val activity = profileOfGoogleUser()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(listOf("Ada Lovelace", uid, "ada@example.com", "Total: 3", "Synced: 2", "Unsynced: 1"),
            listOf(R.id.tvName, R.id.tvDocId, R.id.tvEmail, R.id.tvTotalDevices, R.id.tvSyncedDevices, R.id.tvUnSycnedDevices)
                .map { activity.findViewById<TextView>(it).text.toString() })
        // A cached vCard named after the uid and a nonzero lastTime are planted so the test can
        // show that sign-out deletes the file and resets the value to 0.
        val backup = File(activity.cacheDir, "$uid.vcf").apply { writeText("BEGIN:VCARD") }
        activity.getSharedPreferences(activity.getString(R.string.isPref), Activity.MODE_PRIVATE).edit().putLong("lastTime", 99).commit()

        // Sign-out goes through a confirm dialog whose remove button must clear Firebase and
        // Google sign-in, then finish with RESULT_OK.
        activity.findViewById<View>(R.id.llSignOut).performClick()
        latestDialog().findViewById<Button>(R.id.btnRemove).performClick()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(GoogleSignIn.getLastSignedInAccount(activity))
        assertFalse(backup.exists())
        assertEquals(0L, activity.getSharedPreferences(activity.getString(R.string.isPref), Activity.MODE_PRIVATE).getLong("lastTime", -1))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancellingTheConfirmDialogKeepsTheUser() {
        val activity = profileOfGoogleUser()
        // The remove-all action asks first under the delete data heading; No only closes the
        // dialog and keeps the user signed in.
        activity.findViewById<View>(R.id.llRemoveAll).performClick()
        val dialog = latestDialog()
        assertEquals(activity.getString(R.string.s_delete_data), dialog.findViewById<TextView>(R.id.tvHeading).text.toString())
        dialog.findViewById<Button>(R.id.btnNo).performClick()
        assertFalse(dialog.isShowing)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(activity.isFinishing)
    }
}
