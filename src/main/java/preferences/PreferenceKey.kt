package preferences

import android.content.SharedPreferences

/** The contacts backup's preference file (R.string.preference_name), set by ContactsBackupDashboard. */
object PreferenceKey {
    lateinit var pref: SharedPreferences
}
