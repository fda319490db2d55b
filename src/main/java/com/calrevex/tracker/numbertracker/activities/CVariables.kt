package com.calrevex.tracker.numbertracker.activities

import android.view.View

/** What ContactsBackupDashboard keeps across screens: the backup button last pressed (its click hands over the view). */
object CVariables {
    var backupButton: View? = null
}
