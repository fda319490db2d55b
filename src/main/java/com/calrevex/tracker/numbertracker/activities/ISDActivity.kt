/*
 * Builds the full country list once in onCreate and keeps it in countries. The adapter is only
 * ever given filtered copies, so the full list stays intact and clearing the search restores every
 * country. Taps come back as positions in the adapter's current list, which is why copyCode reads
 * adapter.dataList and not countries.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.adapters.STDCodesAdapter
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.databinding.ActivityIsdBinding
import com.calrevex.tracker.numbertracker.models.STDModel
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.showToast
import com.hbb20.CCPCountry

/**
 * The countries with their dialling (ISD) codes, from the country code picker's list. The search
 * field narrows the list to the countries whose name contains the text; copy puts the code on the
 * clipboard.
 */
class ISDActivity : AppCompatActivity() {
    private lateinit var binding: ActivityIsdBinding
    private lateinit var adapter: STDCodesAdapter
    /**
     * The unfiltered list; only onCreate adds to it.
     */
    private val countries = ArrayList<STDModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIsdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Constants.isSubscribed())
            binding.bannerLayout.gone()
        else
            AdsManagerAdmob.showAdMobBannerAd(this, binding.bannerLayout)

        binding.topLayout.tvTitle.text = getString(R.string.txt_isd_codes)
        binding.topLayout.ivBack.setSafeOnClickListener { finish() }

        for (country in CCPCountry.getLibraryMasterCountriesEnglish())
            // The phone code is stored with a leading plus, so a code of 44 becomes "+44", and
            // that text is what gets copied.
            countries.add(STDModel(country.name, "+" + country.phoneCode, country.flagID))
        // The lambda reads adapter only when a row is tapped, by which time this same statement
        // has assigned the lateinit field.
        adapter = STDCodesAdapter(this, countries) { position -> copyCode(adapter.dataList[position].areaCode) }
        binding.isdList.layoutManager = LinearLayoutManager(this)
        binding.isdList.adapter = adapter
        // The list is filled synchronously above, so the progress bar can be hidden straight away.
        binding.progressBar.gone()

        binding.etSearch.doAfterTextChanged { text ->
            val query = text.toString().trim()
            // Matching ignores case and uses the trimmed text; blank text brings back every
            // country, and each search builds a new list for the adapter.
            adapter.updateList(ArrayList(countries.filter { it.countryName.contains(query, true) }))
        }
    }

    private fun copyCode(code: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the copied text is the code with its plus sign.
        clipboard.setPrimaryClip(ClipData.newPlainText("ISD code", code))
        showToast(getString(R.string.txt_code_copied))
    }
}
