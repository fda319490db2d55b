/*
 * Checks SharedPreferencesClass three ways. An unset flag must read false, and a set flag must
 * persist in the private preference file named after the app_name string, under the key
 * isIntroDone. An absent string key must return the caller's default.
 */
package com.calrevex.tracker.numbertracker.database

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.calrevex.tracker.numbertracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesClassTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun flagIsKeptInTheAppNamedPreferenceFile() {
        assertFalse(SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, context))
        SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, true, context)
        assertTrue(SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, context))
        // Opening the file directly by name shows where the helper writes, not just that its own
        // getter round-trips.
        val file = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertTrue(file.getBoolean("isIntroDone", false))
        assertEquals("x", SharedPreferencesClass.getStringPreferences("missing", "x", context))
    }
}
