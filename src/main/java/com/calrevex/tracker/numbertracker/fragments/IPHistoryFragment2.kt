/*
 * Fills a history tab with the searched IP addresses, read again from MyDatabase each time the tab
 * resumes.
 */
package com.calrevex.tracker.numbertracker.fragments

import com.calrevex.tracker.numbertracker.adapters.IPHistoryListAdapter2
import com.calrevex.tracker.numbertracker.database.MyDatabase

/** The searched IP addresses. */
class IPHistoryFragment2 : HistoryListFragment() {
    override fun createAdapter() = IPHistoryListAdapter2(MyDatabase.fetchIPHistoryData(requireContext()), this)
}
