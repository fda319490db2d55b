/*
 * Wraps a single Play Billing client. setUp creates it once from the application context, and
 * connected runs work only after the service connection is ready. Purchases arrive in two ways.
 * The purchases-updated listener passes them to handlePurchase, which acknowledges them and turns
 * flags on. queryActive recomputes both flags from the active subscriptions. getProductDetails
 * uses the client without calling setUp, so a method that calls it must have run first.
 */
package com.calrevex.tracker.numbertracker.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.calrevex.tracker.numbertracker.ads.AppOpenAdsEvents
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.interfaces.ProductDetailsListener
import org.greenrobot.eventbus.EventBus

/**
 * The app's one Play Billing client. Constants.isSubscribed (product numberlocator_adsfree) and
 * Constants.isCallerIdSubscribed (product callerid_premium) are set here, and only from the
 * purchases the billing service reports. The client is made by the first call that has a context,
 * which at every start is the launcher's checkIfUserIsSubscribed.
 */
object BillingClientHelper {
    private const val TAG = "BillingClientHelper"
    const val ADS_FREE = "numberlocator_adsfree"
    const val CALLER_ID = "callerid_premium"

    /**
     * Reading this before setUp throws UninitializedPropertyAccessException; setUp checks
     * isInitialized, so later calls reuse the first client.
     */
    lateinit var billingClient: BillingClient
    /**
     * Only one callback is kept: initListener replaces any earlier one. It runs after each
     * purchased item handled from the listener.
     */
    private var purchaseCallBack: PurchaseCallBack? = null

    interface PurchaseCallBack {
        fun onSuccess()
    }

    fun initListener(callBack: PurchaseCallBack) {
        purchaseCallBack = callBack
    }

    private fun setUp(context: Context) {
        if (!::billingClient.isInitialized) {
            // The application context is used so the client, held by this object for the life of
            // the process, keeps no activity alive.
            billingClient = BillingClient.newBuilder(context.applicationContext)
                .setListener { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                        // The purchase list is used only on OK; a cancel or an error just logs the
                        // code.
                        purchases.forEach { handlePurchase(it) }
                    } else {
                        Log.e(TAG, "purchase not made: ${billingResult.responseCode} ${billingResult.debugMessage}")
                    }
                }
                .enablePendingPurchases()
                .build()
        }
    }

    private fun connected(block: () -> Unit) {
        if (billingClient.isReady) {
            block()
            return
        }
        // If the client is not ready, a connection is started and the block runs only on a setup
        // result of OK. A failed setup or a disconnect drops the block silently, so its caller
        // gets no answer.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) block()
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases get no acknowledgement and set no flag.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Play Billing refunds purchases that are never acknowledged; the result here is only
        // logged.
        if (!purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { Log.e(TAG, "acknowledged: ${it.responseCode}") }
        }
        // Here flags are only ever set to true; queryActive is what can clear them.
        if (purchase.products.contains(ADS_FREE)) Constants.isSubscribed = true
        if (purchase.products.contains(CALLER_ID)) Constants.isCallerIdSubscribed = true
        purchaseCallBack?.onSuccess()
    }

    private fun queryActive(block: (List<Purchase>) -> Unit) {
        connected {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { _, purchases ->
                val active = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                // Both flags are reassigned from the full active list, so a lapsed subscription
                // turns its flag false. For example, active = [callerid_premium] gives
                // isSubscribed false and isCallerIdSubscribed true.
                Constants.isSubscribed = active.any { it.products.contains(ADS_FREE) }
                Constants.isCallerIdSubscribed = active.any { it.products.contains(CALLER_ID) }
                block(active)
            }
        }
    }

    /** Sets the subscription flags; a subscription found is also posted as SUBSCRIBED. */
    fun checkIfUserIsSubscribed(context: Context) {
        setUp(context)
        queryActive {
            // Only the ads-free subscription posts SUBSCRIBED; caller ID alone posts nothing.
            if (Constants.isSubscribed) EventBus.getDefault().post(AppOpenAdsEvents.SUBSCRIBED)
        }
    }

    /** Answers whether the caller ID subscription is still held. */
    fun checkIfUserCanceledSubscription(context: Context, callBack: (Boolean) -> Unit) {
        setUp(context)
        queryActive { callBack(Constants.isCallerIdSubscribed) }
    }

    fun getProductDetails(listener: ProductDetailsListener) {
        // Both subscription products are asked for in one query; the listener gets whatever list
        // comes back, and the result code is ignored.
        val products = listOf(CALLER_ID, ADS_FREE).map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        connected {
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { _, productDetailsList -> listener.onProductsSuccess(productDetailsList) }
        }
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, offerIndex: Int) {
        setUp(activity)
        billingClient.launchBillingFlow(activity, flowParams(productDetails, offerIndex).build())
    }

    fun upgradeSubscription(activity: Activity, productDetails: ProductDetails, offerIndex: Int, oldPurchaseToken: String) {
        setUp(activity)
        val update = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldPurchaseToken).build()
        billingClient.launchBillingFlow(activity, flowParams(productDetails, offerIndex).setSubscriptionUpdateParams(update).build())
    }

    private fun flowParams(productDetails: ProductDetails, offerIndex: Int): BillingFlowParams.Builder {
        // offerIndex picks one of the product's subscription offers; a product with no
        // subscription offers, or an index out of range, throws here.
        val offerToken = productDetails.subscriptionOfferDetails!![offerIndex].offerToken
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).setOfferToken(offerToken).build()
        return BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params))
    }
}
