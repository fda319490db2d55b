/*
 * Fills a history tab with the searched numbers, read again from MyDatabase each time the tab
 * resumes.
 */
package com.calrevex.tracker.numbertracker.fragments

import com.calrevex.tracker.numbertracker.adapters.NumberHistoryListAdapter2
import com.calrevex.tracker.numbertracker.database.MyDatabase

/** The searched numbers. */
class NumberHistoryFragment2 : HistoryListFragment() {
    override fun createAdapter() = NumberHistoryListAdapter2(MyDatabase.fetchNumberHistoryData(requireContext()), this)
}
