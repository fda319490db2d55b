package com.calrevex.tracker.numbertracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.adapters.NumberHistoryListAdapter2
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.databinding.FragmentHistoryBinding

/** The searched numbers, newest first; tvNoHistory shows when there are none. */
class NumberHistoryFragment2 : Fragment() {
    private lateinit var binding: FragmentHistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    // Reloaded on every resume, so a lookup made meanwhile shows on return.
    override fun onResume() {
        super.onResume()
        val adapter = NumberHistoryListAdapter2(MyDatabase.fetchNumberHistoryData(requireContext()), this)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showNoHistory(adapter.itemCount)
        })
        binding.historyList.adapter = adapter
        showNoHistory(adapter.itemCount)
    }

    private fun showNoHistory(count: Int) {
        binding.tvNoHistory.visibility = if (count == 0) View.VISIBLE else View.GONE
    }
}
