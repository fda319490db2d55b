package prefs

import android.content.Context
import android.content.SharedPreferences
import com.calrevex.tracker.numbertracker.R

/**
 * The be-located screen's preferences: the file its caller assigns to sharedPreferences
 * (R.string.app_internal_shared_preferences), or that file when none is assigned yet.
 */
object PreferenceUtils {
    var sharedPreferences: SharedPreferences? = null

    private fun preferences(context: Context): SharedPreferences =
        sharedPreferences ?: context.getSharedPreferences(
            context.getString(R.string.app_internal_shared_preferences), Context.MODE_PRIVATE
        )

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun contains(context: Context, key: String): Boolean = preferences(context).contains(key)

    fun getValue(context: Context, key: String, defaultValue: String): String? =
        preferences(context).getString(key, defaultValue)
}
