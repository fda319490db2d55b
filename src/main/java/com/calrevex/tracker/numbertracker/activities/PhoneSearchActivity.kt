/*
 * Lets the user pick a country, type a phone number and search it. The CountryCodePicker is bound
 * to the EditText, so it checks the typed digits against the selected country. Both the search
 * icon and the keyboard's search action go through searchNumber. When the device is online and the
 * number is valid, searchNumber takes a network code from the formatted number, stores a
 * timestamped history row and then opens PhoneInfoActivity with the number details as extras.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.hbb20.CountryCodePicker
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.adapters.IPListAdapter
import com.calrevex.tracker.numbertracker.ads.AdsManagerSimple
import com.calrevex.tracker.numbertracker.constants.mConstants
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.models.IPinfoAdapterModel
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel
import com.calrevex.tracker.numbertracker.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

class PhoneSearchActivity : AppCompatActivity() {

    var ipList: ArrayList<IPinfoAdapterModel>? = null
    var adapter: IPListAdapter? = null
    var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_number_search)

        AdsManagerSimple.getInstance().showAdMobBannerAd(this,findViewById(R.id.banner_layout_search))

        val ccp = findViewById<CountryCodePicker>(R.id.countryCode)
        val search : ImageView = findViewById(R.id.imageViewSearch)


        val phoneNumberEditText = findViewById<EditText>(R.id.phoneNumberEditText)
        // Binding the EditText makes the picker read the typed digits, so isValidFullNumber,
        // fullNumber and formattedFullNumber reflect the country code plus the typed number.
        ccp.registerCarrierNumberEditText(phoneNumberEditText)

        val toolbar : Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.txt_numbertracker_title1)
        toolbar.setBackgroundColor(resources.getColor(R.color.colorNumberTrackerCard))

        ccp.setHintExampleNumberType(CountryCodePicker.PhoneNumberType.MOBILE)
        // The listener ignores the validity flag; validity is checked again in searchNumber at the
        // moment of the search.
        ccp.setPhoneNumberValidityChangeListener(CountryCodePicker.PhoneNumberValidityChangeListener { isValidNumber -> })

        search.setOnClickListener { v: View? ->
            searchNumber(ccp)
        }

        ccp.setHintExampleNumberEnabled(true)

        // Returning false leaves the event unconsumed, so the keyboard's default handling still
        // runs after a search is started.
        phoneNumberEditText.setOnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchNumber(ccp)
            }
            false
        }
    }

    /**
     * Checks connectivity first and validity second, and shows a different toast for each failure.
     * A search is only recorded and opened when both checks pass.
     */
    fun searchNumber(countryCodePicker: CountryCodePicker) {
        if (mConstants.isConnectedToInternet(this)) {
            if (!countryCodePicker.isValidFullNumber) {
                Utils.showToast(
                   this,
                    resources.getString(R.string.txt_number_not_valid)
                )
            } else {
                val formattedNumber: String = countryCodePicker.formattedFullNumber
                // The formatted number is split on spaces and the second group becomes the network
                // code, e.g. "+44 7911 123456" gives ["+44", "7911", "123456"] and networkCode
                // "7911".
                val numberGroups = formattedNumber.split(" ")
                val networkCode = numberGroups[1]
                Log.e("PhoneSearchAct","" + networkCode)
                var intent =  Intent(this@PhoneSearchActivity, PhoneInfoActivity::class.java)
                // fullNumber is the unformatted country code plus number, while network_code comes
                // from the formatted text above.
                intent.putExtra("phone_number", countryCodePicker.fullNumber)
                intent.putExtra("phone_number_isd_code", countryCodePicker.selectedCountryCode)
                intent.putExtra("network_code", networkCode)
                intent.putExtra("selected_country_name", countryCodePicker.selectedCountryEnglishName)

                // Every valid search adds a new row, and nothing here checks for an earlier row
                // with the same number.
                addNumberToHistoryDB(countryCodePicker.fullNumber,countryCodePicker.selectedCountryCode,networkCode)

                startActivity(intent)
            }
        } else {
            // no internet connection
            Utils.showToast(this, resources.getString(R.string.txt_internet_msg))
        }
    }

    /**
     * Builds a NumberHistoryModel from the search and the current local time, then hands it to
     * MyDatabase for insertion.
     */
    fun addNumberToHistoryDB(
        fullNumber: String,
        selectedCountryCode: String,
        networkCode: String
    ) {
        val calendar: Calendar = Calendar.getInstance()
        // 12-hour time with its am/pm marker, e.g. "02:30 PM". The default locale is used.
        val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm a")

        val currentDateTime: String = sdf.format(calendar.time)

        SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_NUMBER_SAVED_BEFOR, this)

        val numberHistoryModel = NumberHistoryModel()

        numberHistoryModel.dateTime = currentDateTime
        numberHistoryModel.number = fullNumber
        numberHistoryModel.isdCode = selectedCountryCode
        numberHistoryModel.networkCode = networkCode

        MyDatabase.insertNumberHistoryData(this,numberHistoryModel)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        // android.R.id.home is the toolbar's up arrow, which closes this screen. Other items fall
        // through to the superclass.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Only builds and configures the dialog and stores it in the field; a caller must still call
     * show(). It cannot be cancelled by back or outside taps, so code must dismiss it.
     */
    fun progressDialog() {
        progressDialog = Dialog(this)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setCancelable(false)
        progressDialog!!.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setContentView(R.layout.dialog_progress)
    }

}
