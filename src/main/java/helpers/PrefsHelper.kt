/*
 * Reads, writes and removes single string keys in one private SharedPreferences file. Each call
 * reopens the file through init, which also stores it in prefs, so prefs stays null until the
 * first call.
 */
package helpers

import android.content.Context
import android.content.SharedPreferences
import com.calrevex.tracker.numbertracker.R

/** The be-located side's preferences, on the file R.string.isPref. */
object PrefsHelper {
    var prefs: SharedPreferences? = null

    private fun init(context: Context): SharedPreferences {
        val preferences = context.getSharedPreferences(context.getString(R.string.isPref), Context.MODE_PRIVATE)
        prefs = preferences
        return preferences
    }

    fun getString(context: Context, key: String, defaultValue: String): String? =
        init(context).getString(key, defaultValue)

    /**
     * apply changes the in-memory values at once and writes to disk in the background, so a later
     * getString already sees the new value.
     */
    fun putString(context: Context, key: String, value: String) {
        init(context).edit().putString(key, value).apply()
    }

    fun removeKey(context: Context, key: String) {
        init(context).edit().remove(key).apply()
    }
}
