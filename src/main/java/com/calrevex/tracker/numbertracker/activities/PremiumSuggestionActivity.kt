/*
 * Shows the pager at once with an empty price list, then swaps in a new adapter when the billing
 * callback supplies prices, so the first pages appear without prices. Both adapters call
 * openSubscription, which hands on the caller's from extra and closes this screen.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.ProductDetails
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.adapters.PremiumViewPagerAdapter
import com.calrevex.tracker.numbertracker.interfaces.ProductDetailsListener
import com.calrevex.tracker.numbertracker.utils.BillingClientHelper
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/**
 * The upsell shown to non-subscribers after a lookup: the four plans as pages, priced from the
 * billing service once its product details arrive. Upgrading opens SubscriptionActivity, handing
 * on "from" so that back there returns to the screen below.
 */
class PremiumSuggestionActivity : AppCompatActivity() {
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_suggestion)
        viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        // Starts with no prices; how pages look without them is up to PremiumViewPagerAdapter.
        viewPager.adapter = PremiumViewPagerAdapter(this, arrayListOf()) { openSubscription() }
        findViewById<ImageView>(R.id.iv_close)!!.setSafeOnClickListener { finish() }

        BillingClientHelper.getProductDetails(object : ProductDetailsListener {
            override fun onProductsSuccess(mList: List<ProductDetails>) {
                val offers = mList.firstOrNull { it.productId == BillingClientHelper.ADS_FREE }
                    ?.subscriptionOfferDetails ?: return
                // Only the first pricing phase of each offer is kept and later matched by billing
                // period.
                val phases = offers.map { it.pricingPhases.pricingPhaseList[0] }
                // Prices are placed in a fixed order of billing periods (one week, one month,
                // three months, one year); a period no offer has gets an empty text at its place,
                // so the list always has four entries.
                val prices = listOf("P1W", "P1M", "P3M", "P1Y").mapTo(ArrayList()) { period ->
                    phases.firstOrNull { it.billingPeriod == period }?.formattedPrice ?: ""
                }
                // The adapter is swapped on the UI thread, since a view may only be changed there.
                runOnUiThread {
                    viewPager.adapter = PremiumViewPagerAdapter(this@PremiumSuggestionActivity, prices) { openSubscription() }
                }
            }
        })
    }

    private fun openSubscription() {
        startActivity(Intent(this, SubscriptionActivity::class.java).putExtra("from", intent.getStringExtra("from")))
        // Closing here means back from the paywall skips this upsell.
        finish()
    }
}
