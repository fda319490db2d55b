/*
 * Reads the compared contacts from the launching intent, shows how many of them are marked as
 * backed up out of the total, and lists each by name and number. The rows only display; nothing on
 * this screen changes the list.
 */
package com.calrevex.tracker.numbertracker.activities

import adapters.BackupContactsAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.models.BackupContactsModel
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import databinding.ActivityContactsListBinding
import models.ContactItem

/**
 * The phone's contacts as ContactsBackupDashboard compared them with the VCF (extra contactList),
 * with how many of them the backup holds. isBackup false is the dashboard's restore view.
 */
class ContactsList : AppCompatActivity() {
    private lateinit var binding: ActivityContactsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra, or one that is not an ArrayList, yields an empty list, so the screen
        // shows zero of zero instead of crashing.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val contacts = intent.getSerializableExtra("contactList") as? ArrayList<ContactItem> ?: ArrayList()
        // Defaults to true, so an intent without the flag gets the view-contacts title.
        val isBackup = intent.getBooleanExtra("isBackup", true)
        binding.toolbar.textViewTitle.text = getString(if (isBackup) R.string.view_contacts else R.string.restore_contacts)
        binding.toolbar.imgBack.setSafeOnClickListener { finish() }
        // Example: five contacts of which three have isBackup set give the string its two
        // arguments 3 and 5.
        binding.tvSummary.text = getString(R.string.contacts_backed_up, contacts.count { it.isBackup }, contacts.size)
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.rvContacts.adapter =
            BackupContactsAdapter(this, ArrayList(contacts.map { BackupContactsModel(it.name, it.phone) })) { }
    }
}
