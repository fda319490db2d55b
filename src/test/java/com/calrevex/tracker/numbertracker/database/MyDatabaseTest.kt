/*
 * Checks the MyDatabase helpers against the application context. Number history must come back
 * newest first, and inserting a number again must replace its row. Deleting by number must remove
 * just that row. The fetch calls must leave the shared realm outside any transaction.
 */
package com.calrevex.tracker.numbertracker.database

import android.content.Context
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a history entry with only the number and timestamp set; the timestamp is a
     * day-month-year string with AM/PM.
     */
    private fun history(number: String, time: String) =
        NumberHistoryModel().apply { this.number = number; dateTime = time }

    @Test
    fun numberHistoryIsNewestFirstAndOneEntryDeletes() {
        MyDatabase.insertNumberHistoryData(context, history("+16502530000", "05-03-2025 09:15 AM"))
        MyDatabase.insertNumberHistoryData(context, history("+447911123456", "05-03-2025 02:30 PM"))
        // An earlier day whose text sorts above the others.
        MyDatabase.insertNumberHistoryData(context, history("+919876543210", "15-02-2025 11:00 AM"))
        // Searching a number again updates its entry (same primary key) instead of adding one.
        MyDatabase.insertNumberHistoryData(context, history("+16502530000", "05-03-2025 04:45 PM"))
        // Expected order: the 04:45 PM re-search of +16502530000 on 05-03 is newest, then 02:30 PM
        // the same day, then 15-02. A text sort would put 15-02 first, so this passes only if
        // entries are ordered by the date the text stands for, with the repeated number listed
        // once.
        assertEquals(listOf("+16502530000", "+447911123456", "+919876543210"),
            MyDatabase.fetchNumberHistoryData(context).map { it.number })

        // Deletion is keyed by the number string, the same value that makes a re-insert replace
        // instead of add.
        MyDatabase.deleteNumberDataById(context, "+447911123456")
        assertEquals(listOf("+16502530000", "+919876543210"),
            MyDatabase.fetchNumberHistoryData(context).map { it.number })
    }

    @Test
    fun readsLeaveNoWriteTransactionOpen() {
        MyDatabase.fetchDataFromDB(context, "+16502530000")
        MyDatabase.fetchNumberHistoryData(context)
        MyDatabase.fetchIPHistoryData(context)
        // All three reads run first, so a transaction left open by any of them shows up here.
        assertFalse(MyDatabase.realm!!.isInTransaction)
    }
}
