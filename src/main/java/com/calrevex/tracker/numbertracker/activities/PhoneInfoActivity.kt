/*
 * Picks one source for the result, in a fixed order, and turns it into title and value pairs. The
 * loop then inflates a row only for pairs that have text, so fields the source lacks simply do not
 * appear. The database and extras paths can therefore show fewer rows than a full model.
 */
package com.calrevex.tracker.numbertracker.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.databinding.PhoneInfoListItemBinding
import com.calrevex.tracker.numbertracker.databinding.TopLayoutBinding
import com.calrevex.tracker.numbertracker.models.PhoneJsonModel
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/**
 * Shows a number's lookup result, one row per field that has a value: the PhoneJsonModel in
 * "data" (NumberLocatorFragment), or else the result MyDatabase keeps for phone_number (the history
 * list), or else the extras phone_number, phone_number_isd_code, network_code and
 * selected_country_name (PhoneSearchActivity).
 */
class PhoneInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_info)
        // The top bar is an included layout bound from its root view; the rest of the screen is
        // reached through findViewById.
        val topLayout = TopLayoutBinding.bind(findViewById<View>(R.id.top_layout)!!)
        topLayout.tvTitle.setText(R.string.txt_phone_info_title)
        topLayout.ivBack.setSafeOnClickListener { finish() }

        val data = intent.getSerializableExtra("data") as PhoneJsonModel?
            ?: intent.getStringExtra("phone_number")?.let { MyDatabase.fetchDataFromDB(this, it) }
        val rows = if (data != null) listOf(
            R.string.txt_info_number to data.phoneNumber,
            R.string.txt_info_name to data.userName,
            R.string.txt_info_country to data.countryName,
            R.string.txt_info_city to data.cityName,
            R.string.txt_info_carrier to data.carrierName,
            R.string.txt_info_isd_code to data.isdCode,
            R.string.txt_info_network_code to data.networkCode,
            R.string.txt_info_mobile_prefix to data.mobilePrefix,
            R.string.txt_info_latitude to data.latitude,
            R.string.txt_info_longitude to data.longitude
        ) else listOf(
            R.string.txt_info_number to intent.getStringExtra("phone_number"),
            R.string.txt_info_country to intent.getStringExtra("selected_country_name"),
            R.string.txt_info_isd_code to intent.getStringExtra("phone_number_isd_code"),
            R.string.txt_info_network_code to intent.getStringExtra("network_code")
        )
        val list = findViewById<LinearLayout>(R.id.ll_info)!!
        for ((title, value) in rows) {
            // Null and empty values are both skipped; a model with no city name, for example, has
            // no city row.
            if (value.isNullOrEmpty()) continue
            // attachToParent true adds each row straight to ll_info, so rows appear in the order
            // of the pairs.
            val row = PhoneInfoListItemBinding.inflate(layoutInflater, list, true)
            row.tvTitle.setText(title)
            row.tvValue.text = value
        }
    }
}
