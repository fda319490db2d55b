/*
 * Runs the subscription paywall: it shows four plan cards (week, month, quarter, year), loads
 * product details through BillingClientHelper and, when the user taps subscribe, starts a purchase
 * or an upgrade for the offer that matches the chosen plan. The product list arrives
 * asynchronously into arrayList, and updatePrices then records, in the index fields, which offer
 * of the ads-free product has which billing period. updateUI(String) paints the selected card and
 * stores its key in pkg, which goToPremium reads to pick an index. A token found by
 * getPreviousPurchaseToken in Constants.previousPurchaseToken decides between an upgrade and a new
 * purchase, and nothing is bought while arrayList is still empty.
 */
package com.calrevex.tracker.numbertracker.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.databinding.ActivitySubscriptionBinding
import com.calrevex.tracker.numbertracker.interfaces.ProductDetailsListener
import com.calrevex.tracker.numbertracker.utils.BillingClientHelper
import com.calrevex.tracker.numbertracker.utils.FirebaseEventHelper
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.showToast

class SubscriptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubscriptionBinding
    private val TAG = SubscriptionActivity::class.java.simpleName
    /**
     * Filled only by the getProductDetails callback, so it stays empty until billing answers;
     * every goToPremium branch checks its size first.
     */
    private var arrayList: MutableList<ProductDetails> = ArrayList()
    /**
     * Plan key of the highlighted card: "oneWeek", "oneMonth", "threeMonths" or "oneYear", written
     * only by updateUI(String). It stays empty if no card has been selected, and goToPremium then
     * matches no branch.
     */
    private var pkg = ""
    /**
     * Position in arrayList of the product whose id is "numberlocator_adsfree"; updatePrices
     * overwrites the starting value once that product is found.
     */
    private var adsFreeIndex = 1
    /**
     * These hold indexes into that product's subscriptionOfferDetails, not prices. For example,
     * offers ordered [P1M, P1Y] give monthly = 0 and yearly = 1, while weekly keeps 0 because no
     * offer matched.
     */
    private var monthly = 0
    private var halfYearly = 0
    private var yearly = 0
    private var quarterly = 0
    private var weekly = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw under the status bar while keeping stable insets, so the content
        // does not jump when system bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bounce = AnimationUtils.loadAnimation(this, R.anim.bounce)
        // Posting defers the bounce until the button is attached and laid out; starting it
        // directly in onCreate could run before the view has a size.
        binding.btnSubscribe.post {
            binding.btnSubscribe.startAnimation(bounce)
        }
        // The callback is registered before any purchase flow can start. On success it leaves
        // through onBackPressed, so it follows the same "from" rule as the close button, and it
        // then logs the analytics event.
        BillingClientHelper.initListener(object : BillingClientHelper.PurchaseCallBack {
            override fun onSuccess() {
                onBackPressed()
                val bundle = Bundle()
                bundle.putString("premiumScreen", "dashboard_icon")
                FirebaseEventHelper.logEvent(this@SubscriptionActivity, "in_app_purchase", bundle)
                Log.e(TAG, "Purchase callBack")

            }

        })
        // Sets the cancel link and the continue-with-ads option from Constants.isSubscribed;
        // onResume repeats this on every return to the screen.
        updateUI()
        binding.btnSubscribe.setSafeOnClickListener {
            goToPremium(pkg)
        }
        binding.tvContinueAds.setSafeOnClickListener {
            onBackPressed()
        }

        // Started early so the asynchronous query can store a token before the user taps
        // subscribe; a tap made before it returns takes the new-purchase path.
        getPreviousPurchaseToken()
        BillingClientHelper.getProductDetails(object : ProductDetailsListener {
            override fun onProductsSuccess(mList: List<ProductDetails>) {
                // The listener may be called off the main thread, so only the list append happens
                // here and the view update is posted with runOnUiThread.
                arrayList.addAll(mList)
                runOnUiThread {
                    updatePrices()
                }

            }

        })
        // Picks the initial plan: a "select" extra of "yearly" highlights the year card, and no
        // extra highlights the month card. Any other "select" value leaves every card unselected
        // and pkg unchanged.
        if (intent.hasExtra("select")) {
            when (intent.getStringExtra("select")) {
                "yearly" -> {
                    updateUI("oneYear")
                }
            }
        } else {
            updateUI("oneMonth")
        }


        // The card and its radio button both select the same plan, so a tap on either target gives
        // the same state.
        binding.clWeekly.setSafeOnClickListener {
            updateUI("oneWeek")
        }
        binding.clMonthly.setSafeOnClickListener {
            updateUI("oneMonth")
        }
        binding.clQuarterly.setSafeOnClickListener {
            updateUI("threeMonths")
        }
        binding.clYearly.setSafeOnClickListener {
            updateUI("oneYear")
        }

        binding.radioWeekly.setSafeOnClickListener {
            updateUI("oneWeek")
        }
        binding.radioMonthly.setSafeOnClickListener {
            updateUI("oneMonth")
        }
        binding.radioQuarterly.setSafeOnClickListener {
            updateUI("threeMonths")
        }
        binding.radioYearly.setSafeOnClickListener {
            updateUI("oneYear")
        }
        binding.ivClose.setSafeOnClickListener {
            onBackPressed()
        }

        // Opens the terms in an external viewer with ACTION_VIEW; the catch covers devices with no
        // activity able to handle the link, which would otherwise crash the screen.
        binding.tvTerms.setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://payments.google.com/payments/apis-secure/u/0/get_legal_document?ldl=en_GB&ldo=0&ldt=buyertos")
                )
                startActivity(intent)
            } catch (e: Exception) {
                showToast(this,"No App found to open this link")
            }
        }

        binding.tvPp.setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://payments.google.com/payments/apis-secure/u/0/get_legal_document?ldo=0&ldt=privacynotice&ldl=en_GB")
                )
                startActivity(intent)
            } catch (e: Exception) {
                showToast(this,"No App found to open this link")
            }
        }
    }

    /**
     * When subscribed, LinkMovementMethod makes any links in tvCancelSubs clickable and the
     * continue-with-ads option is hidden. Otherwise link handling is removed, the option is shown
     * and a tap on the text only shows a toast.
     */
    private fun updateUI() {
        if (Constants.isSubscribed) {
            binding.tvCancelSubs.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContinueAds.visibility = View.GONE
        } else {
            binding.tvCancelSubs.movementMethod = null
            binding.tvContinueAds.visibility = View.VISIBLE
            binding.tvCancelSubs.setOnClickListener {
                showToast(this, "No Subscriptions Found")
            }
        }
    }

    // Remembers the token of an existing subscription so a new purchase is done as an upgrade
    private fun getPreviousPurchaseToken() {
        // Restricts the query to subscription purchases, so one-time products never supply a
        // token.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        queryPurchasesParams.setProductType(BillingClient.ProductType.SUBS)
        queryPurchasesParams.build()
        BillingClientHelper.billingClient.queryPurchasesAsync(
            queryPurchasesParams.build()
        ) { billingResult, purchaseList ->
            if (purchaseList.size > 0) {
                Constants.previousPurchaseToken = purchaseList[0].purchaseToken
            }
        }
    }

    /**
     * Scans the products for the ads-free id and reads the first pricing phase of each of its
     * offers. The phase's ISO 8601 billing period picks both the price label and the offer index.
     * For example, if offer 2 has period "P1Y" and formatted price X, the year label shows X and
     * the yearly field becomes 2. Local strings shadow the fields of the same name, so the fields
     * are reached with this@SubscriptionActivity. If two offers share a period, the later one
     * wins.
     */
    private fun updatePrices() {
        if (arrayList.size > 0) {
            var weekly = ""
            var monthly = ""
            var quarterly = ""
            var yearly = ""
            arrayList.forEachIndexed { index, productDetails ->
                Log.e(TAG, "product id: ${productDetails.productId}")
                if (productDetails.productId == "numberlocator_adsfree") {
                    adsFreeIndex = index
                    // The non-null assertion requires the product to carry subscription offers; a
                    // product without them throws here.
                    for (i in 0 until arrayList[index].subscriptionOfferDetails!!.size) {
                        val offerDetails = arrayList[index].subscriptionOfferDetails!![i]
                        val pricingPhase = offerDetails.pricingPhases.pricingPhaseList[0]
                        Log.e(TAG, "updatePrices: ${pricingPhase.billingPeriod}")
                        Log.e(TAG, "updatePrices: ${pricingPhase.formattedPrice}")
                        when (pricingPhase.billingPeriod) {
                            "P1W" -> {
                                weekly = pricingPhase.formattedPrice
                                this@SubscriptionActivity.weekly = i

                            }

                            "P3M" -> {
                                quarterly = pricingPhase.formattedPrice
                                this@SubscriptionActivity.quarterly = i

                            }

                            "P1M" -> {
                                monthly = pricingPhase.formattedPrice
                                this@SubscriptionActivity.monthly = i

                            }

                            "P1Y" -> {
                                yearly = pricingPhase.formattedPrice
                                this@SubscriptionActivity.yearly = i

                            }

                            "P6M" -> {
                                this@SubscriptionActivity.halfYearly = i

                            }

                            else -> {
                            }
                        }
                    }
                }
            }
            // The labels are written once, after the loop. A period with no matching offer leaves
            // its label empty, which clears that text view, and an empty arrayList skips all of
            // this and leaves the labels untouched.
            binding.tvPriceWeekly.text = weekly
            binding.tvPriceMonthly.text = monthly
            binding.tvPriceQuarterly.text = quarterly
            binding.tvPriceYearly.text = yearly
        }
    }

    /**
     * Maps the plan key to the offer index found by updatePrices and always uses the product at
     * adsFreeIndex. If a previous subscription token is stored, the purchase runs as an upgrade
     * that replaces it; otherwise a fresh purchase flow starts. An empty product list or an
     * unmatched key does nothing.
     */
    private fun goToPremium(selectedPackage: String) {
        when (selectedPackage) {
            "oneWeek" -> {
                if (arrayList.size > 0) {
                    // The stored token comes from getPreviousPurchaseToken, so whether this
                    // upgrade path is taken depends on that query having finished first.
                    if (Constants.previousPurchaseToken != "") {
                        BillingClientHelper.upgradeSubscription(
                            this, arrayList[adsFreeIndex], weekly, Constants.previousPurchaseToken
                        )
                    } else {
                        BillingClientHelper.launchPurchaseFlow(
                            this,
                            arrayList[adsFreeIndex],
                            weekly
                        )
                    }

                }
            }

            "oneMonth" -> {
                if (arrayList.size > 0) {
                    if (Constants.previousPurchaseToken != "") {
                        BillingClientHelper.upgradeSubscription(
                            this, arrayList[adsFreeIndex], monthly, Constants.previousPurchaseToken
                        )
                    } else {
                        BillingClientHelper.launchPurchaseFlow(
                            this,
                            arrayList[adsFreeIndex],
                            monthly
                        )
                    }

                }
            }

            "threeMonths" -> {
                if (arrayList.size > 0) {
                    if (Constants.previousPurchaseToken != "") {
                        BillingClientHelper.upgradeSubscription(
                            this, arrayList[adsFreeIndex], quarterly, Constants.previousPurchaseToken
                        )
                    } else {
                        BillingClientHelper.launchPurchaseFlow(
                            this,
                            arrayList[adsFreeIndex],
                            quarterly
                        )
                    }

                }
            }

            "sixMonths" -> {
                if (arrayList.size > 0) {
                    if (Constants.previousPurchaseToken != "") {
                        BillingClientHelper.upgradeSubscription(
                            this, arrayList[adsFreeIndex], halfYearly, Constants.previousPurchaseToken
                        )
                    } else {
                        BillingClientHelper.launchPurchaseFlow(
                            this,
                            arrayList[adsFreeIndex],
                            halfYearly
                        )
                    }

                }
            }

            "oneYear" -> {
                if (arrayList.size > 0) {
                    if (Constants.previousPurchaseToken != "") {
                        BillingClientHelper.upgradeSubscription(
                            this, arrayList[adsFreeIndex], yearly, Constants.previousPurchaseToken
                        )
                    } else {
                        BillingClientHelper.launchPurchaseFlow(this, arrayList[adsFreeIndex], yearly)
                    }

                }
            }

        }
    }


    /**
     * Puts all four cards back into their outlined, unselected look, each in its own colour (week
     * blue, month green, quarter orange, year purple). Clearing backgroundTintList lets the stroke
     * drawable show untinted, and the discount badge gets the card colour.
     */
    private fun unSelectAll() {
        binding.clWeekly.setBackgroundResource(R.drawable.stroke_blue)
        binding.clWeekly.backgroundTintList = null
        binding.radioWeekly.buttonTintList = AppCompatResources.getColorStateList(
            this,
            R.color.blue
        )
        binding.radioWeekly.isChecked = false
        binding.tvWeekly.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvPriceWeekly.setTextColor(resources.getColor(R.color.blue))
        binding.tvPerWeek.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvWeeklyOff.setBackgroundResource(R.drawable.round_corner_dialog_bg)
        binding.tvWeeklyOff.backgroundTintList =
            AppCompatResources.getColorStateList(
                this,
                R.color.blue
            )
        binding.tvWeeklyOff.setTextColor(resources.getColor(R.color.colorWhite))

        binding.clMonthly.setBackgroundResource(R.drawable.stroke_green)
        binding.clMonthly.backgroundTintList = null
        binding.radioMonthly.buttonTintList = AppCompatResources.getColorStateList(
            this,
            R.color.green
        )
        binding.radioMonthly.isChecked = false
        binding.tvMonthly.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvPriceMonthly.setTextColor(resources.getColor(R.color.green))
        binding.tvPerMonth.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvMonthlyOff.setBackgroundResource(R.drawable.round_corner_dialog_bg)
        binding.tvMonthlyOff.backgroundTintList =
            AppCompatResources.getColorStateList(
                this,
                R.color.green
            )
        binding.tvMonthlyOff.setTextColor(resources.getColor(R.color.colorWhite))

        binding.clQuarterly.setBackgroundResource(R.drawable.stroke_orange)
        binding.clQuarterly.backgroundTintList = null
        binding.radioQuarterly.buttonTintList = AppCompatResources.getColorStateList(
            this,
            R.color.orange
        )
        binding.radioQuarterly.isChecked = false
        binding.tvQuarterly.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvPriceQuarterly.setTextColor(resources.getColor(R.color.orange))
        binding.tvPerQuarterly.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvQuarterlyOff.setBackgroundResource(R.drawable.round_corner_dialog_bg)
        binding.tvQuarterlyOff.backgroundTintList =
            AppCompatResources.getColorStateList(
                this,
                R.color.orange
            )
        binding.tvQuarterlyOff.setTextColor(resources.getColor(R.color.colorWhite))

        binding.clYearly.setBackgroundResource(R.drawable.stroke_purple)
        binding.clYearly.backgroundTintList = null
        binding.radioYearly.buttonTintList = AppCompatResources.getColorStateList(
            this,
            R.color.purple
        )
        binding.radioYearly.isChecked = false
        binding.tvYearly.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvPriceYearly.setTextColor(resources.getColor(R.color.purple))
        binding.tvPerYearly.setTextColor(resources.getColor(R.color.colorWhite))
        binding.tvYearlyOff.setBackgroundResource(R.drawable.round_corner_dialog_bg)
        binding.tvYearlyOff.backgroundTintList =
            AppCompatResources.getColorStateList(
                this,
                R.color.purple
            )
        binding.tvYearlyOff.setTextColor(resources.getColor(R.color.colorWhite))


    }

    /**
     * Must call unSelectAll first; otherwise the previously chosen card would stay filled next to
     * the new one. The chosen card is filled with its colour, its text and radio turn white, and
     * its badge is inverted to white with coloured text. An unknown key leaves every card cleared
     * and pkg unchanged.
     */
    private fun updateUI(selectedPackage: String) {
        unSelectAll()
        when (selectedPackage) {
            "oneWeek" -> {
                binding.clWeekly.backgroundTintList =
                    AppCompatResources.getColorStateList(this, R.color.blue)
                binding.radioWeekly.buttonTintList =
                    AppCompatResources.getColorStateList(this, R.color.colorWhite)
                binding.radioWeekly.isChecked = true

                binding.tvWeekly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPriceWeekly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPerWeek.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvWeeklyOff.backgroundTintList = AppCompatResources.getColorStateList(
                    this, R.color.colorWhite
                )
                binding.tvWeeklyOff.setTextColor(resources.getColor(R.color.blue))

                pkg = "oneWeek"
            }

            "oneMonth" -> {
                binding.clMonthly.backgroundTintList =
                    AppCompatResources.getColorStateList(this, R.color.green)
                binding.radioMonthly.buttonTintList =
                    AppCompatResources.getColorStateList(this, R.color.colorWhite)
                binding.radioMonthly.isChecked = true
                binding.tvMonthly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPriceMonthly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPerMonth.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvMonthlyOff.backgroundTintList = AppCompatResources.getColorStateList(
                    this, R.color.colorWhite
                )
                binding.tvMonthlyOff.setTextColor(resources.getColor(R.color.green))
                pkg = "oneMonth"
            }

            "threeMonths" -> {
                binding.clQuarterly.backgroundTintList =
                    AppCompatResources.getColorStateList(this, R.color.orange)
                binding.radioQuarterly.buttonTintList =
                    AppCompatResources.getColorStateList(this, R.color.colorWhite)
                binding.radioQuarterly.isChecked = true
                binding.tvQuarterly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPriceQuarterly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPerQuarterly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvQuarterlyOff.backgroundTintList = AppCompatResources.getColorStateList(
                    this, R.color.colorWhite
                )
                binding.tvQuarterlyOff.setTextColor(resources.getColor(R.color.orange))
                pkg = "threeMonths"
            }

            "oneYear" -> {
                binding.clYearly.backgroundTintList =
                    AppCompatResources.getColorStateList(this, R.color.purple)
                binding.radioYearly.buttonTintList =
                    AppCompatResources.getColorStateList(this, R.color.colorWhite)
                binding.radioYearly.isChecked = true
                binding.tvYearly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPriceYearly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvPerYearly.setTextColor(resources.getColor(R.color.colorWhite))
                binding.tvYearlyOff.backgroundTintList = AppCompatResources.getColorStateList(
                    this, R.color.colorWhite
                )
                binding.tvYearlyOff.setTextColor(resources.getColor(R.color.purple))
                pkg = "oneYear"
            }

        }
    }

    /**
     * Runs on every return to the screen, for example after the billing dialog closes, so the
     * subscription check and the cancel/continue controls are refreshed.
     */
    override fun onResume() {
        super.onResume()
        BillingClientHelper.checkIfUserIsSubscribed(this)
        updateUI()
    }


    /**
     * With a "from" extra, back returns to the calling screen. Without it, this screen is replaced
     * by DashboardActivity and finished. The close button, continue-with-ads and purchase success
     * all go through this method, so all of them follow the same rule.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("from")) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }
}
