/*
 * Reads and writes boolean and string settings in one app-private SharedPreferences file, and
 * holds the key names used with them. Each accessor calls init itself before touching the shared
 * field.
 */
package com.calrevex.tracker.numbertracker.database

import android.content.Context
import android.content.SharedPreferences
import com.calrevex.tracker.numbertracker.R

object SharedPreferencesClass {
    var sharedPreferences: SharedPreferences? = null
    /**
     * Every accessor calls this first, so it works without separate setup. The file is named after
     * the app name resource and is private to the app.
     */
    fun init(context: Context) {
        this.sharedPreferences =
            context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
    }

    fun editBooleanPreferences(key: String, flag: Boolean, mContext: Context) {
        init(mContext)
        // apply updates the in-memory values at once and writes to disk in the background.
        sharedPreferences!!.edit().putBoolean(key, flag).apply()
    }

    fun getBooleanPreferences(key: String, mContext: Context): Boolean {
        init(mContext)
        // A key that was never saved reads as false.
        return sharedPreferences!!.getBoolean(key, false)
    }

    fun editStringPreferences(key: String, value: String, mContext: Context) {
        init(mContext)
        sharedPreferences!!.edit().putString(key, value).apply()
    }

    fun getStringPreferences(key: String, defaultValue: String, mContext: Context): String? {
        init(mContext)
        // Returns defaultValue when the key was never saved.
        return sharedPreferences!!.getString(key, defaultValue)
    }

    /**
     * These key names are mutable; giving one a new value makes values saved under the old name
     * unreachable.
     */
    var IS_SECOND_TIME_RUN_CONSTANT: String = "isSecondTime"
    var IS_NUMBER_SAVED_BEFOR: String = "isNumberSavedBefor"
    var IS_INTRO_DONE: String = "isIntroDone"
    var IS_LANGUAGES_DONE: String = "isLanguagesDone"
    var CALLER_ID: String = "callerID"
    var IS_CALLER_ID_SUBSCRIBED: String = "isCallerIdSubscribed"
    var IS_SIGN_UP_COMPLETED: String = "isSignUpCompleted"
}
