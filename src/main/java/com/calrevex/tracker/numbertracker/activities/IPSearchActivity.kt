/*
 * Lets the user look up an IPv4 address through a web service, then view the details on another
 * screen. The search button has two modes. setDefaultUI wires it to searchIP, which checks
 * connectivity and the input, then calls findIPInfo. findIPInfo sends an asynchronous request, and
 * its callback passes the body to updateUI. updateUI fills ipList, saves a history row and rewires
 * the button to showResults. ipList and the button's current listener are the state these steps
 * share, so updateUI must run before showResults, which reads the list's first row.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.adapters.IPListAdapter
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.databinding.ActivityIpSearchBinding
import com.calrevex.tracker.numbertracker.interfaces.WebService
import com.calrevex.tracker.numbertracker.models.IPHistoryModel
import com.calrevex.tracker.numbertracker.models.IPinfoAdapterModel
import com.calrevex.tracker.numbertracker.models.IPinformation
import com.calrevex.tracker.numbertracker.utils.DialogWaiting
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.isActivityActive
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class IPSearchActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var binding: ActivityIpSearchBinding
    var ipList = arrayListOf<IPinfoAdapterModel>()
    var adapter: IPListAdapter? = null
    var PATTERN = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$"

    /**
     * Compiles PATTERN on every call. matches() requires the whole string to fit, not just a
     * prefix.
     */
    fun validate(ip: String): Boolean {
        return Pattern.compile(PATTERN).matcher(ip).matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIpSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the ad and intent handling, so the button already starts a search from the
        // first frame.
        setDefaultUI()

        if (Constants.isSubscribed()) {
            binding.bannerLayout.gone()
        } else {
            AdsManagerAdmob.showAdMobBannerAdSecond(this, binding.bannerLayout)
        }

        // Only prefills the field; the user must still press search.
        if (intent.hasExtra("ip")) {
            binding.edAddress.setText(intent.getStringExtra("ip"))
        }
        binding.topLayout.ivBack.setSafeOnClickListener {
            finish()
        }
        binding.topLayout.tvTitle.text = getString(R.string.ip_tracker)
    }

    private fun searchIP() {
        // Connectivity is checked before the input. Null or empty text shows the "enter IP"
        // message, while malformed text shows the "enter correct IP" message.
        if (Constants.isConnectedToInternet(this)) {
            if (binding.edAddress.text != null) {
                if (binding.edAddress.text!!.isNotEmpty()) {
                    if (validate(binding.edAddress.text.toString())) {
                        findIPInfo(binding.edAddress.text.toString())
                    } else {
                        showToast(getString(R.string.txt_enter_correct_ip))
                    }
                } else {
                    showToast(getString(R.string.txt_enter_ip))
                }
            } else {
                showToast(getString(R.string.txt_enter_ip))
            }
        } else {
            showToast(getString(R.string.txt_internet_msg))
        }
    }

    fun findIPInfo(ipAddress: String?) {
        // A new client and Retrofit instance are built on each lookup, each with separate
        // 30-second connect and read timeouts.
        val mClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // The dialog is shown before the request is sent. It is dismissed in onFailure, in the
        // null-body branch, or in updateUI.
        DialogWaiting.showDialog(this@IPSearchActivity)
        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.getBaseURL_IPCheck())
            .client(mClient)
            // Retrofit answers on the main thread on Android; said here so that it does on any host.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val webService = retrofit.create(WebService::class.java)
        // The !! throws if ipAddress is null. searchIP passes only text that validate accepted.
        webService.getInfoByIP(ipAddress!!, Constants.getIPfindKey()).enqueue(object :
            Callback<IPinformation> {
            // Retrofit calls this for network errors and for bodies the converter cannot parse.
            // The toast appears even when the activity is no longer active.
            override fun onFailure(call: Call<IPinformation>, t: Throwable) {
                Log.e("MainActivity", "API response onFailure: $t")
                if (isActivityActive()) {
                    DialogWaiting.dismissDialog()
                }
                showToast(getString(R.string.something_went_wrong_please_try_again))
            }

            override fun onResponse(call: Call<IPinformation>, response: Response<IPinformation>) {
                Log.e(TAG, "onResponse: " + response.body())
                // Retrofit leaves body() null for non-2xx responses, so HTTP errors land in the
                // "data not found" branch.
                if (response.body() != null) {
                    Constants.setMIPResponse(response.body())
                    if (!Constants.isSubscribed())
                    {
                        // For users without a subscription, an interstitial starts loading and
                        // updateUI waits 3000 ms. The waiting dialog stays up for that time, since
                        // updateUI is what dismisses it.
                        AdsManagerAdmob.loadAdMobInterstitialAds(this@IPSearchActivity)
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateUI(response.body()!!)
                        },3000)
                    }
                    else
                    {
                    updateUI(response.body()!!)
                    }
                } else {
                    if (isActivityActive()) {
                        DialogWaiting.dismissDialog()
                    }
                    showToast(getString(R.string.data_not_found_please_try_again))
                }
            }
        })
    }

    /**
     * Rows are added in a fixed order with the address first; showResults depends on index 0.
     * clear() stops a repeat search from appending to the previous rows.
     */
    private fun updateUI(ipInfo: IPinformation?) {
        if (isActivityActive()) {
            DialogWaiting.dismissDialog()
        }
        ipList.clear()
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_ip_address), ipInfo?.ip_address))
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_country), ipInfo?.country))
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_country_code), ipInfo?.country_code))
        ipList.add(
            IPinfoAdapterModel(
                getString(R.string.txt_country_contenent),
                ipInfo?.continent
            )
        )
        ipList.add(
            IPinfoAdapterModel(
                getString(R.string.txt_country_contenent_code),
                ipInfo?.continent_code
            )
        )
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_city), ipInfo?.city))
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_region), ipInfo?.region))
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_region_code), ipInfo?.region_code))
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_time_zone), ipInfo?.timezone))
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_currency), ipInfo?.currency))
        // Only the first language is shown. The row's value is null when the list is null or
        // empty.
        ipList.add(IPinfoAdapterModel(getString(R.string.txt_lanugage), ipInfo?.languages?.firstOrNull()))

        val c: Calendar = Calendar.getInstance()
        // hh is a 12-hour field, so 14:07 is written as "02:07" plus the AM/PM marker of the
        // default locale.
        val format = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        val formattedDate: String = format.format(c.time)
        var model = IPHistoryModel()
        // The history row stores the address from the response, not the typed text.
        model.ip = ipInfo!!.ip_address
        model.dateTime = formattedDate
        MyDatabase.insertIPHistoryData(this@IPSearchActivity, model)

        // Switches the button to results mode. The new listener replaces the search listener until
        // setDefaultUI runs again.
        binding.btnSearch.backgroundTintList =
            AppCompatResources.getColorStateList(this@IPSearchActivity, R.color.dark_green)
        binding.btnSearch.text = getString(R.string.showResults_text)
        binding.btnSearch.setSafeOnClickListener {
            Constants.setMIPResponse(null)
            if (!Constants.isSubscribed())
            {
                // Users without a subscription see the interstitial, and showResults runs from its
                // callback. Subscribers go straight to showResults.
                AdsManagerAdmob.showInterstitialAd(this@IPSearchActivity, {
                    showResults()
                })
            }
            else
            {
                showResults()
            }
            // Runs at once, without waiting for the ad callback, and restores search mode. ipList
            // is left as it is, so a showResults run from the callback still has its rows.
            setDefaultUI()
        }
    }

    private fun setDefaultUI() {
        binding.btnSearch.backgroundTintList =
            AppCompatResources.getColorStateList(this@IPSearchActivity, R.color.colorPrimaryDark)
        binding.btnSearch.text = getString(R.string.search_text)
        binding.btnSearch.setSafeOnClickListener {
            Log.e(TAG, "onCreate: Clicked")

            searchIP()
        }
        // The search action calls performClick, so it runs whichever listener the button holds
        // now: search or show results. Returning true for every action consumes them all,
        // including actions other than search.
        binding.edAddress.setOnEditorActionListener { _, actionId, _ ->
            Log.e(TAG, "onCreate: Search1")
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Log.e(TAG, "onCreate: Search")

                binding.btnSearch.performClick()
            }
            true
        }
    }

    /**
     * Expects updateUI to have filled ipList. The list travels under "data".
     */
    internal fun showResults() {
        val intent = Intent(this@IPSearchActivity, IPInfoActivity::class.java)
        intent.putExtra("data", ipList)
        // The address is the first row's, the one whose details are shown, not the field's text.
        intent.putExtra("ip_address", ipList[0].value)
        startActivity(intent)
    }
}
