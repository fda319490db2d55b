package backup

import android.util.Log
import android.widget.Toast
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.ContactsBackupDashboard
import com.calrevex.tracker.numbertracker.utils.AppUtils
import java.io.File

/**
 * The contacts backup dashboard's handler for the download of the user's VCF into file. Progress
 * goes to the restoring dialog; once the file is in place the VCF numbers and the device contacts
 * are read and compared again; either way the loading and restoring dialogs close. With announce,
 * the outcome is also toasted. Amplify calls it on the thread of the transfer.
 */
class VcfDownloadHandler(
    private val dashboard: ContactsBackupDashboard,
    private val file: File,
    private val announce: Boolean
) {
    fun onProgress(progress: StorageTransferProgress) {
        dashboard.progress = (progress.fractionCompleted * 100).toInt()
        dashboard.runOnUiThread { dashboard.updateRestoringProgress() }
    }

    fun onSuccess(result: StorageDownloadFileResult) {
        Log.e(BackupHelper.TAG, "downloadFile: ${file.path}")
        dashboard.loadVcfAndContacts()
        dashboard.runOnUiThread { done(dashboard.getString(R.string.backup_done)) }
    }

    /** Also the answer when nothing is stored under the key yet: the user has no backup. */
    fun onError(error: StorageException) {
        Log.e(BackupHelper.TAG, "downloadFile: ${error.message}")
        dashboard.runOnUiThread { done(dashboard.getString(R.string.no_vcf_found)) }
    }

    private fun done(message: String) {
        AppUtils.hideLoadingDialog()
        // The restoring dialog exists only once restore has been pressed.
        runCatching { dashboard.dialog.dismiss() }
        if (announce) Toast.makeText(dashboard, message, Toast.LENGTH_SHORT).show()
    }
}
