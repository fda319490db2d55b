/*
 * Shows a vertical list of IP details passed in by the launching intent, with the address as the
 * title and a banner ad unless the user is subscribed. The list from the intent, or a one-row
 * fallback built from the address, is handed to the adapter once in onCreate, and the back arrow
 * finishes the activity.
 */
package com.calrevex.tracker.numbertracker.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.adapters.IPListAdapter
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.databinding.ActivityIpInfoBinding
import com.calrevex.tracker.numbertracker.models.IPinfoAdapterModel
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

class IPInfoActivity : AppCompatActivity() {

    private lateinit var binding : ActivityIpInfoBinding
    /**
     * Replaced in onCreate before the adapter is built, so the adapter holds the intent's list,
     * not this empty one.
     */
    var ipList = ArrayList<IPinfoAdapterModel>()
    var adapter: IPListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityIpInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // Subscribers get no ad, and the banner container is hidden instead.
        if (!Constants.isSubscribed())
            AdsManagerAdmob.showAdMobBannerAd(this@IPInfoActivity, binding.bannerLayout)
        else
            binding.bannerLayout.gone()


        // May be null; then the fallback row carries no value and the title is set to empty text.
        val ip = intent?.getStringExtra("ip_address")
        // The search screen puts an ArrayList of IPinfoAdapterModel under "data"; the adapter shows
        // exactly this list. The IP history sends only the address, its one stored field.
        ipList = intent.getSerializableExtra("data") as? ArrayList<IPinfoAdapterModel>
            ?: arrayListOf(IPinfoAdapterModel(getString(R.string.txt_ip_address), ip))
        Log.e("TAG", "onCreate: "+ipList.size )
        val tvSignUp = findViewById<TextView>(R.id.tvSignUp)!!
        // The sign-up text from the shared layout is always hidden on this screen.
        tvSignUp.visibility = View.GONE
        val ipInfoList = findViewById<RecyclerView>(R.id.ipInfoList)!!
        adapter = IPListAdapter(ipList, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        ipInfoList.layoutManager = layoutManager
        ipInfoList.adapter = adapter
        val tvTitle = binding.topLayout.tvTitle
        tvTitle.setText(ip)
        val ivBack = binding.topLayout.ivBack
        ivBack.setSafeOnClickListener {
            finish()
        }



    }
}
