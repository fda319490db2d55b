/*
 * Activity that compares the device's phone contacts with the numbers in a per-user VCF backup
 * kept in the cache directory and fetched from Amplify Storage. On start it may show a one-time
 * disclosure. It then asks for READ_CONTACTS and checks Google and Firebase sign-in before
 * downloading the remote VCF and reading both sources. loadVcfAndContacts is synchronized on the
 * activity and fills vcfNumbers, contactItems and the counts; the buttons that pass those lists to
 * other screens copy them under the same lock. The restore path stores its progress dialog in the
 * dialog field, and updateRestoringProgress redraws that dialog from the progress field.
 */
package com.calrevex.tracker.numbertracker.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.activity.result.contract.ActivityResultContracts

import backup.BackupHelper
import backup.DownloadCallback
import backup.VcfDownloadHandler

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.auth.FirebaseAuth
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.models.BackupContactsModel

import config.AdConfig

import databinding.ActivityContactsBackupDashboardBinding
import databinding.DdV2VcfInfoBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import models.ContactItem

import org.slf4j.helpers.TrackerHelper

import preferences.PreferenceKey

import com.calrevex.tracker.numbertracker.utils.AppUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class ContactsBackupDashboard : AppCompatActivity() {
    /**
     * Percentage that updateRestoringProgress draws into the restore dialog's bar and label. It is
     * internal, so other code in the module can set it; this class only reads it.
     */
    internal var progress = 0
    /**
     * Each showRestoringDialog call sets this and replaces any earlier dialog.
     * updateRestoringProgress checks isInitialized first because no dialog exists until a restore
     * starts.
     */
    internal lateinit var dialog: Dialog
    private val tag = "ContactsBackupDashboard"
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use gets
     * the same views.
     */
    private val binding by lazy { ActivityContactsBackupDashboardBinding.inflate(layoutInflater) }
    private lateinit var mAuth: FirebaseAuth
    /**
     * These counts are reset to zero and recounted on each load that gets a cursor from the
     * contacts provider.
     */
    private var totalContacts = DEFAULT_VALUE
    private var backupCount = DEFAULT_VALUE
    private var notBackedUpCount = DEFAULT_VALUE
    /**
     * Numbers taken from the TEL: lines of the cached VCF, exactly as written after the prefix.
     * Matching against device numbers is by exact string, so 555-1234 and 5551234 count as
     * different numbers.
     */
    private val vcfNumbers = ArrayList<String>()
    /**
     * One entry per distinct device number, rebuilt on each load. Its isBackup flag says whether
     * that exact number appears in vcfNumbers.
     */
    private val contactItems = ArrayList<ContactItem>()
    /**
     * Numbers already placed in contactItems during the current load, used to drop repeated rows,
     * such as one number saved under two contacts.
     */
    private val addedNumbers: ArrayList<String> = ArrayList()
    private var restoreCount = DEFAULT_VALUE

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Both launchers are registered as fields, during construction, because the Activity Result
     * API requires registration before the activity is started. Each one reloads the lists
     * whatever result code comes back.
     */
    private val backupResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadVcfAndContacts()
        }

    private val restoreResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadVcfAndContacts()
        }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Only the top inset is applied, so the content sits below the status bar while the bottom
        // stays unpadded under edge-to-edge drawing.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = bars.top
            )
            insets
        }
        // The banner loads only for non-premium users when the config allows banners; otherwise
        // its view is hidden.
        if (!AdConfig.isPremium && AdConfig.showBannerAd) {
            TrackerHelper.loadBanner(this, binding.bannerAd, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        } else {
            AppUtils.hide(binding.bannerAd)
        }
        mAuth = FirebaseAuth.getInstance()
        val pref =
            getSharedPreferences(resources.getString(R.string.preference_name), MODE_PRIVATE)
        // The same preferences are handed to PreferenceKey, so code that reads through it uses
        // this store.
        PreferenceKey.pref = pref
        // Until the is_backup_disclosure flag is true, the disclosure dialog gates sign-in.
        // Continue sets it and starts the sign-in check; cancel, back or a tap outside closes this
        // screen.
        if (!pref.getBoolean(
                "is_backup_disclosure",
                false
            )
        ) {
            val onCancel = { finish() }
            // This local dialog is separate from the dialog field, which only showRestoringDialog
            // sets.
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dd_backup_disclosure_dialog)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The dialog fills the screen width and wraps its height. The attributes are
                // copied first, so only these two values change.
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            val cancel = dialog.findViewById<View>(R.id.cancel)
            AppUtils.setOnClick(cancel) {
                // Cancel finishes the activity and then dismisses the dialog. Dismiss does not
                // fire the cancel listener, so finish runs once on this path.
                onCancel()
                dialog.dismiss()
            }
            val continueTV = dialog.findViewById<View>(R.id.tvContinue)
            AppUtils.setOnClick(continueTV) {
                // The flag is saved before sign-in starts, so the disclosure is not shown again on
                // later visits even if this one goes no further; apply writes in the background.
                pref.edit().putBoolean("is_backup_disclosure", true).apply()
                dialog.dismiss()
                checkSignInAndSync()
            }
            dialog.setOnCancelListener { onCancel() }
            dialog.show()
        } else {
            checkSignInAndSync()
        }


        binding.tb.tvTitle.text = getString(R.string.contact_backup)
        AppUtils.setOnClick(binding.tb.ivBack) {
            finish()
        }
        AppUtils.setOnClick(binding.viewContacts) {
            val intent = Intent(this, ContactsList::class.java)
            // A copy is passed, so the extra holds the contacts as they are at click time; it is
            // taken under the load's lock, so a load in progress is not copied half done.
            intent.putExtra("contactList", synchronized(this) { ArrayList(contactItems) })
            intent.putExtra("isBackup",true)
            startActivity(intent)
        }

        // The selection screen gets name and number pairs as BackupContactsModel items, copied
        // under the load lock. Its result comes back through backupResultLauncher, which reloads
        // the lists.
        AppUtils.setOnClick(binding.backup) {
            CoroutineScope(Dispatchers.IO).launch {
                 CVariables.backupButton = it
                val intent =
                    Intent(this@ContactsBackupDashboard, ContactsSelectionForBackupActivity::class.java)
                intent.putExtra("contactsList", synchronized(this@ContactsBackupDashboard) { ArrayList(contactItems.map { BackupContactsModel(it.name, it.phone) }) })
                backupResultLauncher.launch(intent)
            }
        }
        // ivRestore opens the same list screen as viewContacts but with isBackup false. It does so
        // only once the cached VCF has yielded at least one number.
        AppUtils.setOnClick(binding.ivRestore) {
            if (vcfNumbers.isEmpty()) {
                Toast.makeText(this@ContactsBackupDashboard, "No VCF Found!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val intent = Intent(this@ContactsBackupDashboard, ContactsList::class.java)
                intent.putExtra("contactList", synchronized(this) { ArrayList(contactItems) })
                intent.putExtra("isBackup",false)
                startActivity(intent)
            }
        }

        AppUtils.setOnClick(binding.restore) {
            // False switches the dialog to the restoring strings; true would keep the layout's
            // backing-up texts. The dialog is shown on the main thread before the download starts
            // on IO.
            showRestoringDialog(false)
            CoroutineScope(Dispatchers.IO).launch {
                downloadVcfFile()
            }

        }
        // Until a VCF has been read, vcfNumbers is empty and this button only shows a toast.
        AppUtils.setOnClick(binding.vcf) {
            if(vcfNumbers.isEmpty()){
                Toast.makeText(this, "No VCF Found!", Toast.LENGTH_SHORT).show()
            }
            else{
                val intent = Intent(this, ViewVcfActivity::class.java)
                intent.putExtra("vcfList", synchronized(this) { ArrayList(vcfNumbers) }) // numbers read from the cached VCF file
                startActivity(intent)
            }
        }
        AppUtils.setOnClick(binding.info) {
            showInfoDialog()
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1122 is the request code used by both requestPermissions calls in this class, and each
        // of those asks only for READ_CONTACTS.
        if (requestCode == 1122) {
            val perms = HashMap<String, Int>()

            // Collect the denied permissions
            var deniedCount = 0
            // The permissions and grantResults arrays are index-aligned, and only denied entries are recorded.
            for (i in grantResults.indices) {
                val result = grantResults[i]
                if (result == PackageManager.PERMISSION_DENIED) {
                    perms[permissions[i]] = result
                    deniedCount++
                }
            }

            // Check for ACCEPT or DENY or DISABLED

            if (deniedCount != 0) {
                // Only one denied entry is examined; since READ_CONTACTS is the only permission
                // requested, that entry is the one.
                val entry = perms.entries.iterator().next()

                val permission = entry.key
                val result = entry.value

                // The rationale check is true after a plain denial, so the dialog leads to asking
                // again. Once the user has chosen not to be asked, it is false, and the dialog
                // leads to this app's system settings page instead; each path acts only when the
                // dialog reports true.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permission
                    )
                ) {
                    AppUtils.showPermissionDialog(this@ContactsBackupDashboard) {
                        if (it) {
                            ActivityCompat.requestPermissions(
                                this@ContactsBackupDashboard,
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                1122
                            )
                        }
                    }
                } else {
                    AppUtils.showPermissionDialog(this@ContactsBackupDashboard) {
                        if (it) {
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                            )
                        }
                    }
                }
            } else if (grantResults.isNotEmpty()) checkSignInAndSync() // an interrupted request has no results
        }
    }


    /**
     * Builds a progress dialog that cannot be cancelled and stores it in the dialog field, where
     * updateRestoringProgress finds its bar and label. The width and height are applied after
     * show, over the attributes copied from the window.
     */
    private fun showRestoringDialog(isBackingUp: Boolean) {
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dd_backing_progress)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Set custom width and height
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.show()

        dialog.window!!.attributes = lp
        val desTV = dialog.findViewById<TextView>(R.id.des)
        val backingTV = dialog.findViewById<TextView>(R.id.backingTV)
        if (!isBackingUp){
            desTV.text = getString(R.string.restoring_contacts)
            backingTV.text = getString(R.string.restoring)
        }
    }

    @RequiresPermission(Manifest.permission.READ_CONTACTS)
    @Synchronized internal fun loadVcfAndContacts() {
        // Load VCF numbers from cache directory
        val uid: String? = mAuth.currentUser?.uid
        // The cache file is named after the Firebase user id, one per account (display names can
        // be shared or absent), e.g. uid abc gives cacheDir/abc.vcf; with no user the template
        // produces null.vcf. downloadVcfFile writes to the same path, so this read picks up what
        // it fetched.
        val vcfFile = File(cacheDir, "$uid.vcf")

        // If the cache file is missing, vcfNumbers is not cleared and keeps what an earlier load
        // read.
        if (vcfFile.exists()) {
            vcfNumbers.clear() // Clear previous entries to avoid duplication
            Log.e(tag, "loadVcfFile: VCF Exists")
            BufferedReader(FileReader(vcfFile)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // Only lines starting exactly with TEL: count. A line TEL:555-1234 adds
                    // 555-1234, while typed forms such as TEL;TYPE=CELL: are skipped.
                    if (line!!.startsWith("TEL:")) {
                        val number = line!!.substringAfter("TEL:")
                        vcfNumbers.add(number)
                        Log.e(tag, "loadVcfFile: $number")
                    }
                }
            }
        }

        // Load contacts from device, ensuring no duplicates
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER // Retrieve the contact's phone number
        )
        val cursor =
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
            )

        // With a null cursor the whole block is skipped, and the previous lists and counts stay as
        // they were.
        cursor?.use {
            totalContacts = 0
            backupCount = 0
            notBackedUpCount = 0
            val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            // Clear previous contact items to prevent duplication
            contactItems.clear()
            addedNumbers.clear() // Clear the added numbers for a fresh start

            while (it.moveToNext()) {
                // A missing display name becomes Unknown rather than dropping the row.
                val name = it.getString(nameIndex) ?: "Unknown"
                val phoneNumber = it.getString(phoneIndex)

                // Check if the contact is already added
                if (phoneNumber != null && phoneNumber.isNotEmpty() && !addedNumbers.contains(
                        phoneNumber
                    )
                ) {
                    // Rows with a null, empty or repeated number never reach here. For example,
                    // with vcfNumbers [111] and device rows 111, 111 and 222, the second 111 is
                    // skipped, giving totalContacts 2, backupCount 1 and notBackedUpCount 1.
                    totalContacts += 1
                    // Both this check and the addedNumbers check are list scans, so each row costs
                    // time in proportion to the list sizes.
                    val isBackup = vcfNumbers.contains(phoneNumber)
                    if (isBackup) {
                        backupCount += 1
                    } else {
                        notBackedUpCount += 1
                    }
                    contactItems.add(
                        ContactItem(
                            name, phoneNumber, isBackup
                        )
                    ) // Store contact info
                    addedNumbers.add(phoneNumber) // Mark this number as added
                    Log.e(
                        "Contact", "Name: $name, Phone: $phoneNumber, isBackup: $isBackup"
                    ) // Log the contact
                }
            }
        }


    }

    /**
     * Starts sign-in off the main thread. It passes this activity, the launch's coroutine scope as
     * the second argument, and the sign-in client built for this activity.
     */
    private fun openSignInOrSync() {
        CoroutineScope(Dispatchers.IO).launch {
            SignInManager.signIn(
                this@ContactsBackupDashboard,
                this,
                HelpersClass.getSignInClient(this@ContactsBackupDashboard)
            )
        }
    }

    private fun checkSignInAndSync() {
        // The contacts are read only with READ_CONTACTS: it is asked for (1122) first, and
        // onRequestPermissionsResult comes back here once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 1122)
            return
        }
        AppUtils.showLoading(this)
        // Syncing needs both a last Google account and a current Firebase user; if either is
        // missing, sign-in is started instead.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            val user = mAuth.currentUser
            if (user != null) {
                // The download and the load run in parallel, so the load reads whatever cache file
                // is already on disk. The lists are read again when a screen started through a
                // launcher returns.
                CoroutineScope(Dispatchers.IO).launch {
                    downloadVcfFile()
                }
                Thread { loadVcfAndContacts() }.start()
                // The profile picture is loaded from the Firebase user's photo URL and cropped to
                // a circle.
                Glide.with(this).load(user.photoUrl).circleCrop()
                    .into(binding.profileImage)
            } else openSignInOrSync()
        } else openSignInOrSync()
    }

    //for restoring
    private fun downloadVcfFile() {
        // Get the current user's id for file naming
        val uid: String? = mAuth.currentUser?.uid

        // Prepare local file reference for downloading
        val vcfFile = File(cacheDir, "$uid.vcf")
        val callback = VcfDownloadHandler(this, vcfFile, false)
        try {
            // Amplify takes the progress, success and error consumers in that order. The wrappers
            // indexed 0, 1 and 2 share one handler and are bound to those positions. The remote
            // key has the form abc/abc.vcf, abc being the user id.
            Amplify.Storage.downloadFile(
                "$uid/$uid.vcf",
                vcfFile,
                StorageDownloadFileOptions.defaultInstance(),
                DownloadCallback(callback, 0),
                DownloadCallback(callback, 1),
                DownloadCallback(callback, 2)
            )
        } catch (e: Exception) {
            // A failure to start the download is only logged here.
            Log.e(BackupHelper.TAG, "uploadFile: ${e.message}")
        }
    }

    /**
     * Shows a result dialog that cannot be cancelled. Its OK button dismisses it and then runs
     * onOk, and OK is the only way to close it.
     */
    private fun showResultDialog(onOk: () -> Unit) {
        val resultDialog = Dialog(this)
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        resultDialog.setCanceledOnTouchOutside(false)
        resultDialog.setCancelable(false)
        resultDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        resultDialog.setContentView(R.layout.dd_result_dialog)
        val ok = resultDialog.findViewById<View>(R.id.okBtn) as RelativeLayout
        ok.setOnClickListener { view: View? ->
            resultDialog.dismiss()
            onOk()
        }
        if (!isFinishing && !isDestroyed) {
            // Avoids a crash if the activity is closing
            resultDialog.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showInfoDialog() {
        // Unlike the vcf button, this dialog's VCF button opens the viewer even when vcfNumbers is
        // empty. Back closes the dialog, but a tap outside does not.
        val infoBinding = DdV2VcfInfoBinding.inflate(layoutInflater)
        val dialog =
            Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(infoBinding.root)
        AppUtils.setOnClick(
            infoBinding.btnVCFView,
            { clView: View ->
                startActivity(
                    Intent(
                        this,
                        ViewVcfActivity::class.java
                    ).putExtra("vcfList", synchronized(this) { ArrayList(vcfNumbers) })
                )
                dialog.dismiss()
            })
        AppUtils.setOnClick(infoBinding.ivLogo) { clView: View ->
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Must run on the main thread because it touches views, and it does nothing until a restore
     * dialog exists and is showing. For example, progress 42 sets the bar to 42 and the label to
     * 42%.
     */
    internal fun updateRestoringProgress() {
        Log.e(tag, "updateRestoringProgress: $progress")
        if (::dialog.isInitialized) {
            if (dialog.isShowing) {
                val updatingPB = dialog.findViewById<CircularProgressIndicator>(R.id.progress)
                val progressTV = dialog.findViewById<TextView>(R.id.progressText)
                updatingPB.progress = progress
                progressTV.text = "$progress%"
                Log.e(tag, "updateRestoringProgress: $progress Final")

            }

        }
    }

}
