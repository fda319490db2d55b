/*
 * Displays a list of strings handed over in the launching intent, using the platform's one-line
 * row layout, under a toolbar whose back arrow finishes the activity.
 */
package com.calrevex.tracker.numbertracker.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import databinding.ActivityViewVcfBinding

/** The numbers read from the user's VCF (extra vcfList), one a row; without any, a line saying so. */
class ViewVcfActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewVcfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewVcfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty list, so the adapter still gets a list and tvEmpty is
        // left as the layout has it.
        val numbers = intent.getStringArrayListExtra("vcfList") ?: ArrayList()
        binding.toolbar.textViewTitle.text = getString(R.string.vcf_entries)
        binding.toolbar.imgBack.setSafeOnClickListener { finish() }
        if (numbers.isNotEmpty()) binding.tvEmpty.gone()
        // Each row shows one string exactly as it was passed in.
        binding.lvVcf.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, numbers)
    }
}
