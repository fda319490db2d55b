package com.calrevex.tracker.numbertracker.models

import java.io.Serializable

/** A contact offered for backup on ContactsSelectionForBackupActivity. */
data class BackupContactsModel(val name: String, val number: String) : Serializable
