package com.calrevex.tracker.numbertracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.databinding.FragmentHistoryBinding

/** A history tab: its list, newest first; tvNoHistory shows when there is nothing in it. */
abstract class HistoryListFragment : Fragment() {
    private lateinit var binding: FragmentHistoryBinding

    /** The tab's adapter over what MyDatabase holds now. */
    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    // Reloaded on every resume, so a lookup made meanwhile shows on return.
    override fun onResume() {
        super.onResume()
        val adapter = createAdapter()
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
