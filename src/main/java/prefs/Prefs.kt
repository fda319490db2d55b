/*
 * Reads and writes strings and a boolean flag on R.string.app_internal_shared_preferences, the
 * same file PreferenceUtils falls back to when its sharedPreferences is unset. Each call looks the
 * file up again, and nothing is cached here.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.calrevex.tracker.numbertracker.R

/** Preferences of the SOS and onboarding screens, on the file R.string.app_internal_shared_preferences. */
object Prefs {
    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_internal_shared_preferences), Context.MODE_PRIVATE)

    /**
     * Returns defaultValue when the key is absent.
     */
    fun getString(context: Context, key: String, defaultValue: String): String? =
        preferences(context).getString(key, defaultValue)

    fun contains(context: Context, key: String): Boolean = preferences(context).contains(key)

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    /** Sets the boolean key to true. */
    fun setFlag(context: Context, key: String) {
        // Nothing in this object sets the flag back to false or reads it.
        preferences(context).edit().putBoolean(key, true).apply()
    }
}
