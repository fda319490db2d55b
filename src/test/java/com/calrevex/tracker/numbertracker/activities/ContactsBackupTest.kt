/*
 * Exercises contacts backup through the home card, the disclosure dialog, reading device contacts
 * and comparing them with a per-account vCard file in Amplify Storage. It also covers choosing
 * contacts to back up, viewing the file and the Google sign-in path. Each test starts signed out
 * with contacts readable. signIn returns the storage key uid/uid.vcf, which tests use to upload or
 * download the file directly. deviceContacts installs a provider answering every query with fixed
 * rows. The dashboard's work runs on other threads, so waitFor polls a condition while idling the
 * looper, and drainStarts discards recorded starts before a test waits for a new one.
 */
package com.calrevex.tracker.numbertracker.activities

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.models.BackupContactsModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import models.ContactItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContactsBackupTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test: contacts stay readable unless a test denies them, and both the
     * Firebase and Google sessions are cleared so each test signs in as it needs.
     */
    @Before
    fun signedOut() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        FirebaseAuth.getInstance().signOut()
        GoogleSignIn.getClient(null, GoogleSignInOptions.DEFAULT_SIGN_IN).revokeAccess()
    }

    /** Gives the key of the account's backup in storage. */
    private fun signIn(name: String, email: String = "${name.lowercase()}@example.com"): String {
        // The Google account's id token becomes the Firebase credential, so the Firebase uid
        // follows this account.
        val account = GoogleSignIn.signInForTest(email, name, null)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
        // The key repeats the uid, for example uid "u1" gives "u1/u1.vcf". Accounts that share a
        // display name but differ in email get separate keys.
        return FirebaseAuth.getInstance().currentUser!!.uid.let { "$it/$it.vcf" }
    }

    /** The phone's contacts, as the contacts provider answers a query of phone numbers. */
    private fun deviceContacts(vararg rows: Pair<String, String>) {
        // Takes over the contacts authority for this test. query ignores the uri, projection,
        // selection and sort and returns every row, so any phone query the app makes sees this
        // list.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
                MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { rows.forEach { addRow(arrayOf(it.first, it.second)) } }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
    }

    /** The dashboard as the home's contacts card opens it, past the disclosure dialog. */
    private fun openBackup(): ContactsBackupDashboard {
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        home.findViewById<View>(R.id.cl_contacts)!!.performClick()
        // The card click only records the start. The dashboard is built from that intent, and the
        // home's recorded starts are discarded.
        val backup = Robolectric.buildActivity(ContactsBackupDashboard::class.java, shadowOf(home).nextStartedActivity).setup().get()
        drainStarts(home)
        // A first visit shows the disclosure. Continuing must close it before the test goes on.
        val disclosure = ShadowDialog.getLatestDialog()
        disclosure.findViewById<View>(R.id.tvContinue)!!.performClick()
        assertFalse(disclosure.isShowing)
        return backup
    }

    /** Runs the main looper (and its clock, past the click debounce) until done holds; the work runs on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // At most 300 rounds of 1.1 s on the looper clock plus 20 ms of real sleep, so at least 6
        // s of real time before the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Robolectric also lists plain starts among the starts for a result; those seen already are dropped. */
    private fun drainStarts(activity: Activity) {
        // Each read pops one recorded start; the loop stops at null.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
    }

    private fun click(activity: Activity, id: Int): Intent? {
        // Returns null when the click starts nothing, which tests use to assert that a button does
        // nothing.
        activity.findViewById<View>(id)!!.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Test
    fun storedVcfIsComparedWithTheDeviceContacts() {
        // Ada is both on the device and in the file, Bob only on the device, and Cy only in the
        // file.
        deviceContacts("Ada" to "+447911123456", "Bob" to "+14155550100")
        val key = signIn("Ada")
        val vcf = File.createTempFile("Ada", ".vcf")
        vcf.writeText("BEGIN:VCARD\nFN:Ada\nTEL:+447911123456\nEND:VCARD\nBEGIN:VCARD\nFN:Cy\nTEL:+33612345678\nEND:VCARD\n")
        // The upload's success is ignored, and any error fails the test.
        Amplify.Storage.uploadFile(key, vcf, { }, { fail(it.message) })

        val backup = openBackup()
        // Lists device contacts only, each flagged by whether its number is in the file: Ada true,
        // Bob false. Cy does not appear.
        val compared = listOf(ContactItem("Ada", "+447911123456", true), ContactItem("Bob", "+14155550100", false))
        lateinit var view: Intent
        // Keeps clicking until the list handed on equals the expected comparison, because reading
        // and comparing finish on another thread.
        waitFor { click(backup, R.id.viewContacts)?.also { view = it }?.getSerializableExtra("contactList") == compared }
        val list = Robolectric.buildActivity(ContactsList::class.java, view).setup().get()
        // One of the two device contacts (Ada) is in the backup.
        assertEquals("1 of 2 contacts are in your backup", list.findViewById<TextView>(R.id.tvSummary)!!.text.toString())
        assertEquals(2, list.findViewById<RecyclerView>(R.id.rvContacts)!!.adapter!!.itemCount)

        val entries = Robolectric.buildActivity(ViewVcfActivity::class.java, click(backup, R.id.vcf)).setup().get()
        val rows = entries.findViewById<ListView>(R.id.lvVcf)!!.adapter
        // The vCard view lists the file's TEL values in file order, including Cy, who is not on
        // the device.
        assertEquals(listOf("+447911123456", "+33612345678"), (0 until rows.count).map { rows.getItem(it) })

        // Clears earlier records, so the wait below sees only the start made by the backup button.
        drainStarts(backup)
        backup.findViewById<View>(R.id.backup)!!.performClick()
        waitFor { shadowOf(backup).peekNextStartedActivityForResult() != null }
        val select = shadowOf(backup).nextStartedActivityForResult.intent
        assertEquals(ContactsSelectionForBackupActivity::class.java.name, select.component!!.className)
        // Both device contacts are offered for selection, whether or not they are already backed
        // up.
        assertEquals(2, (select.getSerializableExtra("contactsList") as ArrayList<BackupContactsModel>).size)
    }

    /** The contacts the dashboard has read, as its "view contacts" hands them on. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun contactsRead(backup: Activity) =
        click(backup, R.id.viewContacts)?.getSerializableExtra("contactList") as List<ContactItem>?

    @Test
    fun nextBacksUpTheListedContactsOnceContactsMayBeRead() {
        // Starts with contacts denied. Opening then requests them with code 1122 and hands on an
        // empty list until the result arrives.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        val numbers = listOf("+447911123456", "+14155550100", "+33612345678")
        deviceContacts("Ada" to numbers[0], "Bob" to numbers[1], "Cy" to numbers[2])
        val key = signIn("Ada")
        val vcf = File.createTempFile("Ada", ".vcf").apply { writeText("BEGIN:VCARD\nFN:Ada\nTEL:${numbers[0]}\nEND:VCARD\n") }
        Amplify.Storage.uploadFile(key, vcf, { }, { fail(it.message) })

        val backup = openBackup()
        assertEquals(1122, shadowOf(backup).lastRequestedPermission.requestCode)
        assertEquals(emptyList<ContactItem>(), contactsRead(backup))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Grants first and then delivers the result, so the dashboard can read contacts when it
        // handles 1122.
        backup.onRequestPermissionsResult(1122, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Only Ada's number is in the one-entry file, so exactly one contact is flagged.
        waitFor { contactsRead(backup)?.count { it.isBackup } == 1 }

        drainStarts(backup)
        backup.findViewById<View>(R.id.backup)!!.performClick()
        waitFor { shadowOf(backup).peekNextStartedActivityForResult() != null }
        val select = shadowOf(backup).nextStartedActivityForResult.intent
        val selection = Robolectric.buildActivity(ContactsSelectionForBackupActivity::class.java, select).setup().get()
        // Next uploads every listed contact under the account's key and finishes with RESULT_OK.
        // The download then shows all three numbers in device order.
        selection.findViewById<View>(R.id.next)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        assertTrue(selection.isFinishing)
        val stored = File.createTempFile("stored", ".vcf")
        Amplify.Storage.downloadFile(key, stored, { }, { fail(it.message) })
        assertEquals(numbers, stored.readLines().filter { it.startsWith("TEL:") }.map { it.removePrefix("TEL:") })

        // Returns the OK result to the dashboard. After that, all three contacts count as backed
        // up.
        shadowOf(backup).receiveResult(select, Activity.RESULT_OK, null)
        val list = Robolectric.buildActivity(ContactsList::class.java, click(backup, R.id.viewContacts)).setup().get()
        assertEquals("3 of 3 contacts are in your backup", list.findViewById<TextView>(R.id.tvSummary)!!.text.toString())

        // The info dialog's VCF button opens the same viewer, which now lists the file's three
        // entries.
        backup.findViewById<View>(R.id.info)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnVCFView)!!.performClick()
        val entries = Robolectric.buildActivity(ViewVcfActivity::class.java, shadowOf(backup).nextStartedActivity).setup().get()
        assertEquals(3, entries.findViewById<ListView>(R.id.lvVcf)!!.adapter.count)

        // A second visit goes straight to the sync: its loading dialog, no disclosure.
        Robolectric.buildActivity(ContactsBackupDashboard::class.java).setup()
        // The latest dialog has no continue button, so it is not the disclosure.
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvContinue))
    }

    @Test
    fun selectionListShowsTheContactsItIsGiven() {
        val given = arrayListOf(BackupContactsModel("Ada", "+447911123456"), BackupContactsModel("Bob", "+14155550100"))
        val activity = Robolectric.buildActivity(ContactsSelectionForBackupActivity::class.java,
            Intent().putExtra("contactsList", given)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
        // Measures and lays out the list at a fixed size so RecyclerView creates holders. Without
        // a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Each row shows the first letter, the name and the number.
        assertEquals(listOf("B", "Bob", "+14155550100"),
            listOf(R.id.tv_alphabet, R.id.tv_name, R.id.tv_number).map { second.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun withoutAStoredVcfThereIsNothingToViewOrRestore() {
        deviceContacts("Ada" to "+447911123456")
        // Eve has no uploaded file. Once loading ends, the VCF button only toasts and the restore
        // icon starts nothing.
        signIn("Eve")
        val backup = openBackup()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
        assertNull(click(backup, R.id.vcf))
        assertEquals("No VCF Found!", ShadowToast.getTextOfLatestToast())
        assertNull(click(backup, R.id.ivRestore))

        // Restore with no file shows a dialog that closes by itself.
        backup.findViewById<View>(R.id.restore)!!.performClick()
        val restoring = ShadowDialog.getLatestDialog()
        waitFor { !restoring.isShowing }
    }

    @Test
    fun accountsOfTheSameNameKeepTheirOwnBackups() {
        deviceContacts("Ada" to "+447911123456")
        signIn("Sam", "sam@example.com")
        val selection = Robolectric.buildActivity(ContactsSelectionForBackupActivity::class.java,
            Intent().putExtra("contactsList", arrayListOf(BackupContactsModel("Ada", "+447911123456")))).setup().get()
        selection.findViewById<View>(R.id.next)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)

        signIn("Sam", "sam.other@example.com")
        val backup = openBackup()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
        assertNull(click(backup, R.id.vcf))
    }

    @Test
    fun deniedContactsPermissionIsAskedAgainOrSentToSettings() {
        // Built directly, so the disclosure is already showing when the permission results arrive.
        val backup = Robolectric.buildActivity(ContactsBackupDashboard::class.java).setup().get()
        val disclosure = ShadowDialog.getLatestDialog()
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)

        // A denial with no rationale to show: the follow-up dialog's allow button opens the app's
        // settings page.
        backup.onRequestPermissionsResult(1122, arrayOf(Manifest.permission.READ_CONTACTS), denied)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(backup).nextStartedActivity.action)

        // With a rationale to show, the same button requests contacts again with code 1122.
        shadowOf(backup.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)
        backup.onRequestPermissionsResult(1122, arrayOf(Manifest.permission.READ_CONTACTS), denied)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow)!!.performClick()
        assertEquals(1122, shadowOf(backup).lastRequestedPermission.requestCode)

        // Cancel on the disclosure finishes the dashboard.
        disclosure.findViewById<View>(R.id.cancel)!!.performClick()
        assertTrue(backup.isFinishing)
    }

    @Test
    fun notSignedInOpensGoogleSignInAndComesBackSignedIn() {
        val backup = openBackup()
        // Signed out, the dashboard starts Google sign-in for a result.
        waitFor { shadowOf(backup).peekNextStartedActivityForResult() != null }
        val signIn = shadowOf(backup).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.action)

        // A sign-in result for Sam signs in to Firebase. The dashboard then starts itself again
        // and finishes.
        shadowOf(backup).receiveResult(signIn, Activity.RESULT_OK, GoogleSignIn.signInResultForTest("sam@example.com", "Sam", null))
        waitFor { backup.isFinishing }
        assertEquals("Sam", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals(ContactsBackupDashboard::class.java.name, shadowOf(backup).nextStartedActivity.component!!.className)
    }
}
