/*
 * Runs a phone-number lookup screen: the number typed beside the country picker is checked, looked
 * up through PhoneInfoResponse, and the result is shown in PhoneInfoActivity. A search goes from
 * searchNumber to fetchData, then to the listener's onResponse, then to updateUI. While a lookup
 * is pending, isSearching and the search button's enabled state block a second one. A result that
 * has been found but not yet opened is kept in Constants.mResponse, so a recreated view can
 * restore the 'open result' state. progressDialog() must run before any search, since searchNumber
 * dereferences the dialog with !!.
 */
package com.calrevex.tracker.numbertracker.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.hbb20.CountryCodePicker
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.PhoneInfoActivity
import com.calrevex.tracker.numbertracker.activities.PremiumSuggestionActivity
import com.calrevex.tracker.numbertracker.activities.SubscriptionActivity
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.databinding.FragmentNumberLocatorBinding
import com.calrevex.tracker.numbertracker.interfaces.ResponseListener
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel
import com.calrevex.tracker.numbertracker.models.PhoneJsonModel
import com.calrevex.tracker.numbertracker.utils.PhoneInfoResponse
import com.calrevex.tracker.numbertracker.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

class NumberLocatorFragment : Fragment() {

    private lateinit var binding: FragmentNumberLocatorBinding
    /**
     * Set to true when a lookup starts and back to false when it ends early or the listener
     * answers; the button and the keyboard search action both check it, so only one lookup runs at
     * a time.
     */
    private var isSearching = false
    /**
     * Built by progressDialog() at the end of onCreateView, shown by searchNumber, and dismissed
     * by each path that ends a search.
     */
    var progressDialog: Dialog? = null
    private val TAG = javaClass.simpleName
    private var mListOfUnknownNumbers = arrayListOf("Jordan Pell")

    /**
     * Registered at construction, as the Activity Result API requires before the fragment starts.
     * The returned result is ignored: an unsubscribed user is then sent to
     * PremiumSuggestionActivity tagged "dashboard", and a subscriber gets nothing further.
     */
    val launchSearch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (!Constants.isSubscribed()) {
                startActivity(
                    Intent(requireContext(), PremiumSuggestionActivity::class.java)
                        .putExtra("from", "dashboard")
                )
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNumberLocatorBinding.inflate(layoutInflater, container, false)

        // Binds the edit text to the picker, so isValidFullNumber and fullNumberWithPlus read the
        // typed number together with the selected country code.
        binding.ccp.registerCarrierNumberEditText(binding.edNumber)

        binding.btnSearch.setOnClickListener { view: View? ->
            if (binding.edNumber.text.isEmpty()) {
                Utils.showToast(requireContext(), "Enter number to search")
                return@setOnClickListener
            }
            // Disabled on every non-empty tap; searchNumber or the listener turns the button back
            // on when the search ends.
            binding.btnSearch.isEnabled = false
            if (!isSearching) {
                isSearching = true
                searchNumber(binding.ccp)
            }
        }

        // The keyboard's search action starts the same lookup; returning false leaves the event
        // unconsumed.
        binding.edNumber.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !isSearching) {
                isSearching = true
                searchNumber(binding.ccp)
            }
            false
        }
        // A result that was found but never opened survives view recreation in
        // Constants.mResponse, so the view starts in its 'open result' state. updateUI dismisses
        // null-safely because the dialog is only built on the next line.
        if (Constants.mResponse != null) {
            updateUI(Constants.mResponse!!)
        }
        progressDialog()
        return binding.root

    }

    /**
     * Shows the progress dialog first. With no connection, or a number the picker rejects for the
     * chosen country, the search ends at once: the dialog is dismissed, the button re-enabled and
     * isSearching cleared. Otherwise fetchData gets the number with its plus sign and the
     * country's English name, and the dialog stays up.
     */
    private fun searchNumber(countryCodePicker: CountryCodePicker) {
        if (!progressDialog!!.isShowing) progressDialog!!.show()
        if (Constants.isConnectedToInternet(requireContext())) {
            if (!countryCodePicker.isValidFullNumber) {
                Utils.showToast(
                    requireContext(),
                    resources.getString(R.string.txt_location_not_available)
                )
                progressDialog?.dismiss()
                binding.btnSearch.isEnabled = true
                isSearching = false
            } else {
                binding.btnSearch.isEnabled = false
                fetchData(
                    countryCodePicker.fullNumberWithPlus,
                    countryCodePicker.selectedCountryEnglishName
                )
            }
        } else {
            Utils.showToast(requireContext(), resources.getString(R.string.txt_internet_msg))
            progressDialog?.dismiss()
            binding.btnSearch.isEnabled = true
            isSearching = false
        }
    }


    /**
     * Looks the number up and branches in onResponse: a returned model leads to updateUI, and a
     * null model leads to a locally built fallback.
     */
    private fun fetchData(
        phoneNumber: String,
        selectedCountryName: String
    ) {

        PhoneInfoResponse.searchNumberFromAWSDb(
            phoneNumber,
            selectedCountryName,
            requireContext(),
            true,
            object : ResponseListener {
                override fun onResponse(mResponse: PhoneJsonModel?) {

                    // Reset before branching, so every answer ends the search state.
                    binding.btnSearch.isEnabled = true
                    isSearching = false
                    if (mResponse != null) {
                        Constants.mResponse = mResponse
                        // For an unsubscribed user the flag is set and the UI change waits 3000
                        // ms, keeping the progress dialog up that long; a subscriber sees the
                        // result at once.
                        if (!Constants.isSubscribed()) {
                            Constants.interstitialLoaded = true

                            Handler(Looper.getMainLooper()).postDelayed({
                                updateUI(mResponse)
                            }, 3000)
                        } else {
                            updateUI(mResponse)
                        }
                    } else {
                        // An IllegalArgumentException from dismiss is swallowed so the fallback
                        // below still runs.
                        try {
                            progressDialog!!.dismiss()
                        } catch (e: IllegalArgumentException) {
                        }
                        // Skipped once the fragment has detached. Otherwise the model uses the
                        // typed number as both name and number, the chosen country, and a carrier
                        // name derived from the number, and PhoneInfoActivity opens directly
                        // without the 'open result' step.
                        if (context != null) {

                            val data = PhoneJsonModel().apply {
                                userName = phoneNumber
                                countryName = selectedCountryName
                                this.phoneNumber = phoneNumber
                                carrierName = PhoneInfoResponse.getCarrierNameFromJson(phoneNumber, requireContext())
                            }
                            val intent = Intent(requireContext(), PhoneInfoActivity::class.java)
                            intent.putExtra("data", data)
                            launchSearch.launch(intent)
                        }
                    }
                }

            })


    }

    /**
     * Turns the search button into a green 'open result' button and disables the keyboard search,
     * so the next tap opens phoneDetails rather than searching again.
     */
    private fun updateUI(phoneDetails: PhoneJsonModel) {
        // A lookup may answer, or its 3000 ms delay end, after the fragment has detached; with no
        // context left there is nothing to update.
        if (context == null) return
        progressDialog?.dismiss()
        binding.btnSearch.backgroundTintList = resources.getColorStateList(R.color.green)
        binding.btnSearch.setText(R.string.txt_open_result)
        Log.e(TAG, "updateUI: Text: " + binding.btnSearch.text)
        binding.edNumber.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            false
        }

        // Clearing the stored result means a recreated view will not restore it once it has been
        // opened.
        binding.btnSearch.setOnClickListener { view: View? ->
            Constants.mResponse = null
            // Unsubscribed users see an interstitial, and PhoneInfoActivity opens from its
            // callback; subscribers open it directly.
            if (!Constants.isSubscribed()) {
                Constants.interstitialLoaded = false
                AdsManagerAdmob.showInterstitialAd(
                    requireActivity()
                ) {
                    Log.e(TAG, "updateUI: " + phoneDetails.userName)
                    val intent = Intent(requireContext(), PhoneInfoActivity::class.java)
                    intent.putExtra("data", phoneDetails)
                    launchSearch.launch(intent)
                }
            } else {
                val intent = Intent(requireContext(), PhoneInfoActivity::class.java)
                intent.putExtra("data", phoneDetails)
                launchSearch.launch(intent)
            }
            // The history row is written right after the tap, before the interstitial callback has
            // launched anything; phoneNumber must be non-null here or the !! throws.
            addNumberToHistoryDB(phoneDetails.phoneNumber!!)

            // The button then reverts to a 'search again' state whose click and keyboard handlers
            // repeat the lookup under the isSearching guard; this click handler goes straight to
            // searchNumber, which rejects an invalid number.
            binding.btnSearch.backgroundTintList =
                resources.getColorStateList(R.color.colorPrimaryDark)
            binding.btnSearch.setText(R.string.search_again)
            binding.btnSearch.setOnClickListener { view: View? ->
                if (!isSearching) {
                    isSearching = true
                    searchNumber(
                        binding.ccp
                    )
                }
            }
            binding.edNumber.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !isSearching) {
                    isSearching = true
                    searchNumber(binding.ccp)
                }
                false
            }
        }
    }

    /**
     * Stores fullNumber with the current local time through MyDatabase; isdCode and networkCode
     * are saved as empty strings.
     */
    fun addNumberToHistoryDB(fullNumber: String) {
        val calendar = Calendar.getInstance()
        // hh is the 12-hour field and a is the AM/PM marker, so 14:07 is written as 02:07 PM after
        // the day-month-year part.
        val dateFormatter = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        val mDateTime = dateFormatter.format(calendar.time)
        val isNumberSavedBefore = SharedPreferencesClass.getBooleanPreferences(
            SharedPreferencesClass.IS_NUMBER_SAVED_BEFOR,
            requireContext()
        )

        val phoneHistoryModel =
            NumberHistoryModel().apply {
                dateTime = mDateTime
                number = fullNumber
                isdCode = ""
                networkCode = ""
            }

        MyDatabase.insertNumberHistoryData(requireContext(), phoneHistoryModel)
    }


    /**
     * Builds the modal loading dialog once per view; back presses and outside taps cannot close
     * it, so each search path must dismiss it itself.
     */
    fun progressDialog() {
        progressDialog = Dialog(requireContext())
        // The feature must be requested before setContentView.
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setCancelable(false)
        // A transparent window leaves only the layout's own content visible.
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setContentView(R.layout.dialog_premium)
    }

    /**
     * Shows a full-screen dialog that back cannot cancel, with a styled welcome heading; one
     * button just closes it, and the other opens SubscriptionActivity and then closes it.
     */
    private fun showSubsDialog() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_us)
        val tvEnableCallerId = dialog.findViewById<TextView>(R.id.tv_enable_caller_id)!!
        tvEnableCallerId.text =
            Html.fromHtml("<font color=#000>Welcome To </font> <font color=#0481F3><br>Phone <b>Number Locator</b></font>")
        val btnRate = dialog.findViewById<Button>(R.id.browser_actions_menu_items)!!
        btnRate.setOnClickListener {
            dialog.dismiss()
        }
        val btnFeedback = dialog.findViewById<Button>(R.id.btn_duplicate)!!
        btnFeedback.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
            dialog.dismiss()
        }
        dialog.show()
    }


}
