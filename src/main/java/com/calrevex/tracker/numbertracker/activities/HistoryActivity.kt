package com.calrevex.tracker.numbertracker.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.databinding.ActivityHistoryBinding
import com.calrevex.tracker.numbertracker.fragments.IPHistoryFragment2
import com.calrevex.tracker.numbertracker.fragments.NumberHistoryFragment2
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.google.android.material.tabs.TabLayout

/** The history, one tab for the searched numbers and one for the IP addresses. */
class HistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topLayout.tvTitle.text = getString(R.string.txt_history)
        binding.topLayout.ivBack.setSafeOnClickListener { finish() }

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.txt_history_numbers))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.txt_history_ips))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first tab is selected as it is added; its page is shown here (also after a
        // recreation, when the tabs start again from the first).
        showTab(0)
    }

    private fun showTab(position: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.history_frame_layout, if (position == 0) NumberHistoryFragment2() else IPHistoryFragment2())
            .commit()
    }
}
