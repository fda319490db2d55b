/*
 * Reads and writes string preferences on the file named by R.string.app_name. Every call goes
 * through init, which opens that file again and also stores it in preferences.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.calrevex.tracker.numbertracker.R

/** The tracker screen's preferences, on the file R.string.app_name. */
object PrefManager {
    /**
     * Stays null until one of the methods below has run once; after that it holds the file the
     * last call opened.
     */
    var preferences: SharedPreferences? = null

    private fun init(context: Context): SharedPreferences {
        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        preferences = prefs
        return prefs
    }

    fun contains(context: Context, key: String): Boolean = init(context).contains(key)

    fun getString(context: Context, key: String, defaultValue: String): String? = init(context).getString(key, defaultValue)

    fun putString(context: Context, key: String, value: String) {
        // apply updates the in-memory value at once, so a later getString sees it, while the disk
        // write happens in the background.
        init(context).edit().putString(key, value).apply()
    }
}
