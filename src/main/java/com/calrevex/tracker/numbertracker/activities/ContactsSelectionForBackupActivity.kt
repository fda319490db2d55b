package com.calrevex.tracker.numbertracker.activities

import adapters.BackupContactsAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager

import com.amplifyframework.core.Amplify
import com.google.firebase.auth.FirebaseAuth
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.models.BackupContactsModel

import databinding.ActivityContactsSelectionForBackupBinding

import com.calrevex.tracker.numbertracker.utils.AppUtils

import java.io.File

/**
 * This screen lists the contacts passed in under the contactsList extra; next backs them up.
 */
class ContactsSelectionForBackupActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactsSelectionForBackupBinding
    private lateinit var auth: FirebaseAuth
    private lateinit var adapter: BackupContactsAdapter
    private val tag = "ContactsSelectionForBackupActivity"
    var contacts = ArrayList<BackupContactsModel>()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactsSelectionForBackupBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = bars.top
            )
            insets
        }
        // Retrieve the list of contact objects from the Intent extras
        try {
            // The cast is unchecked. A missing extra (null) or a value of another type throws
            // here, is caught, and leaves contacts as an empty list.
            contacts =
                intent.getSerializableExtra("contactsList") as ArrayList<BackupContactsModel>
        } catch (e: Exception) {
            Log.e(tag, "onCreate: ${e.message}")
        }
        auth = FirebaseAuth.getInstance()
        Log.e("TAG", "onCreate: ${contacts.size}")
        // The adapter receives the same list instance that contacts refers to after the extra is
        // read.
        adapter = BackupContactsAdapter(
            this, contacts
        ) { }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Next backs up every listed contact: a VCF of their numbers (TEL: lines, as the dashboard
        // reads them) is uploaded as <uid>/<uid>.vcf, <uid> being the signed-in user's id (one per
        // account, as the dashboard reads it), and once uploaded kept at cacheDir/<uid>.vcf. It then
        // finishes with RESULT_OK.
        AppUtils.setOnClick(binding.next) {
            AppUtils.showLoading(this)
            val uid: String? = auth.currentUser?.uid
            val vcfFile = File(cacheDir, "$uid.vcf.part")
            vcfFile.writeText(contacts.joinToString("") {
                "BEGIN:VCARD\nVERSION:3.0\nFN:${it.name}\nTEL:${it.number}\nEND:VCARD\n"
            })
            Amplify.Storage.uploadFile("$uid/$uid.vcf", vcfFile, {
                runOnUiThread {
                    vcfFile.renameTo(File(cacheDir, "$uid.vcf"))
                    AppUtils.hideLoadingDialog()
                    Toast.makeText(this, R.string.backup_done, Toast.LENGTH_SHORT).show()
                    setResult(RESULT_OK)
                    finish()
                }
            }, {
                Log.e(tag, "uploadFile: ${it.message}")
                runOnUiThread {
                    AppUtils.hideLoadingDialog()
                    Toast.makeText(this, R.string.txt_went_wrong_msg, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
