/*
 * Runs a screen where the user turns a caller ID feature on or off, gated by a subscription, the
 * draw-over-other-apps permission and a set of runtime permissions. onCreate registers a purchase
 * callback, requests product details and wires the views. The details land in arrayList on the UI
 * thread, where updatePrices records which entry the subscribe button buys. The switch's click
 * handler checks permissions and stores the CALLER_ID preference; the purchase callback and a
 * granted permission request re-run it through performClick. onResume re-checks the subscription
 * and permissions and writes the reconciled value back.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.databinding.ActivityCallerIdBinding
import com.calrevex.tracker.numbertracker.interfaces.ProductDetailsListener
import com.calrevex.tracker.numbertracker.utils.AppPermissions
import com.calrevex.tracker.numbertracker.utils.BillingClientHelper
import com.calrevex.tracker.numbertracker.utils.PermissionDialog
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.showToast

class CallerIDActivity : AppCompatActivity() {

    /**
     * Position in arrayList of the caller ID product; it stays 0 until updatePrices finds that id,
     * so until then the subscribe button would buy the first entry.
     */
    private var callerIdIndex: Int = 0
    private lateinit var binding: ActivityCallerIdBinding
    private val TAG = this::class.java.simpleName
    /**
     * Filled only inside getDetails on the UI thread, and each successful answer is appended; the
     * list is empty until billing answers.
     */
    private val arrayList: MutableList<ProductDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallerIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before details are requested, so a purchase finishing any time after onCreate
        // stores the subscription flag and then reruns the switch's enable path.
        BillingClientHelper.initListener(object : BillingClientHelper.PurchaseCallBack {
            override fun onSuccess() {
                // Stores whatever isCallerIdSubscribed() reports at this moment, not a fixed true.
                SharedPreferencesClass.editBooleanPreferences(
                    SharedPreferencesClass.IS_CALLER_ID_SUBSCRIBED,
                    Constants.isCallerIdSubscribed(),
                    this@CallerIDActivity
                )
                // performClick on a switch toggles it before the click listener runs, so an
                // unchecked switch becomes checked and the handler takes its enable branch with
                // the overlay and permission checks.
                binding.switchCallerId.performClick()
                Log.e(TAG, "Purchase callBack")
                val bundle = Bundle()
                bundle.putString("premiumScreen", "purchase from caller ID")

            }
        })
        getDetails()
        Glide.with(this).load(R.drawable.caller_id).into(binding.ivGif)
        updateSwitch()

        val bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce)
        binding.btnSubscribe.post {
            binding.btnSubscribe.startAnimation(bounceAnimation)
        }

        // Fires on every change, programmatic ones included; without a subscription it forces the
        // switch off. The inner reset fires this listener once more, and that second reset changes
        // nothing, so it does not loop.
        binding.switchCallerId.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!Constants.isCallerIdSubscribed()) {
                binding.switchCallerId.isChecked = false
                showToast(this, "Purchase plan to activate.")
            }
        }

        // By the time this runs the switch has already toggled, so isChecked is the state the user
        // asked for.
        binding.switchCallerId.setSafeOnClickListener {
            if (!Constants.isCallerIdSubscribed()) {
                binding.switchCallerId.isChecked = false
                showToast(this, "Purchase plan to activate.")
            } else {
                if (binding.switchCallerId.isChecked) {
                    // The overlay permission is checked first: without it the switch is reset and
                    // the user is sent to the system screen, and onResume reconciles the switch on
                    // return.
                    if (!Settings.canDrawOverlays(this)) {
                        binding.switchCallerId.isChecked = false
                        showAppearOnTopDialog()
                    } else {
                        // The helper's result becomes the switch state, but CALLER_ID is saved
                        // only when every caller ID permission is already held; otherwise the
                        // switch stays off and nothing is stored.
                        binding.switchCallerId.isChecked = AppPermissions.checkPermissionsForCallerID(this)
                        if (AppPermissions.hasPermissions(this, AppPermissions.callerIDPermissions)) {
                            binding.tvEnableCallerId.text = getString(R.string.disable_caller_id)
                            SharedPreferencesClass.editBooleanPreferences(
                                SharedPreferencesClass.CALLER_ID,
                                binding.switchCallerId.isChecked,
                                this
                            )
                        } else {
                            binding.switchCallerId.isChecked = false
                        }
                    }
                } else {
                    // Turning off needs no checks; isChecked is false here, so false is stored.
                    binding.tvEnableCallerId.text = getString(R.string.enable_caller_id)
                    SharedPreferencesClass.editBooleanPreferences(
                        SharedPreferencesClass.CALLER_ID,
                        binding.switchCallerId.isChecked,
                        this
                    )
                }
            }
        }
        binding.ivClose.setSafeOnClickListener {
            finish()
        }

        binding.btnSubscribe.setSafeOnClickListener {
            // The list is empty until details arrive, and indexing it before then would throw.
            if (arrayList.size > 0)
                BillingClientHelper.launchPurchaseFlow(this, arrayList[callerIdIndex], 0)
        }

        binding.tvTerms.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://payments.google.com/payments/apis-secure/u/0/get_legal_document?ldl=en_GB&ldo=0&ldt=buyertos".toUri()
            )
            // When no app can open the link, startActivity throws; the catch turns that into a
            // toast.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                showToast(this, "No app found to open this!")
            }
        }

        binding.tvPp.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://payments.google.com/payments/apis-secure/u/0/get_legal_document?ldo=0&ldt=privacynotice&ldl=en_GB".toUri()
            )
            try {
                startActivity(intent)
            } catch (e: Exception) {
                showToast(this, "No app found to open this!")
            }
        }
    }

    /**
     * Requests product details once per onCreate and hands a successful answer to the UI thread.
     */
    private fun getDetails() {
        BillingClientHelper.getProductDetails(object : ProductDetailsListener {
            override fun onProductsSuccess(mList: MutableList<ProductDetails>) {
                // The listener may be called off the main thread, so the list (which the subscribe
                // button reads) and the views are updated through runOnUiThread.
                runOnUiThread {
                    arrayList.addAll(mList)
                    updatePrices()
                }
            }

        })
    }

    /**
     * For the product whose id is "callerid_premium", it records the product's index. It reads the
     * first pricing phase of each subscription offer and keeps that price when the billing period
     * is P1M, one month in ISO 8601 duration form. If several offers qualify, the last one wins.
     * Example: offers whose first phases are P1W at one price and P1M at another give the P1M
     * price. With no match, priceTxt stays empty. The !! expects that product to carry
     * subscription offers.
     */
    private fun updatePrices() {
        if (arrayList.size > 0) {
            var priceTxt = ""
            arrayList.forEachIndexed { index, productDetails ->
                Log.e(TAG, "product id: ${productDetails.productId}")
                if (productDetails.productId == "callerid_premium") {
                    callerIdIndex = index
                    productDetails.subscriptionOfferDetails!!.forEach {
                        val phase = it.pricingPhases.pricingPhaseList[0]
                        if (phase.billingPeriod == "P1M") {
                            priceTxt = phase.formattedPrice
                        }
                    }
                }
            }
            binding.btnSubscribe.text = "Buy $priceTxt Per Month"
        }
    }

    /**
     * Shows the switch on only when CALLER_ID is stored as true and the subscription is active;
     * otherwise it shows it off without changing the stored value. The assignment also fires the
     * checked-change listener above.
     */
    private fun updateSwitch() {
        binding.switchCallerId.isChecked = SharedPreferencesClass.getBooleanPreferences(
            SharedPreferencesClass.CALLER_ID,
            this
        )
        if (Constants.isCallerIdSubscribed() && binding.switchCallerId.isChecked) {
            binding.switchCallerId.isEnabled = true
            binding.tvEnableCallerId.text = this@CallerIDActivity.getString(R.string.disable_caller_id)
        } else {
            binding.switchCallerId.isChecked = false
            binding.tvEnableCallerId.text =
                this@CallerIDActivity.getString(R.string.enable_caller_id)
        }
        // With a subscription, links in tvCancel's text become clickable through
        // LinkMovementMethod; without one, a tap only shows a toast.
        if (Constants.isCallerIdSubscribed()) {
            binding.tvCancel.movementMethod = LinkMovementMethod.getInstance()
            binding.tvCancel.setOnClickListener {
            }
        } else {
            binding.tvCancel.movementMethod = null
            binding.tvCancel.setOnClickListener {
                showToast(this@CallerIDActivity, "No Subscriptions Found")
            }
        }
    }

    /**
     * Shown when enabling is tried without the overlay permission. Allow opens the system overlay
     * settings for this package and closes the dialog. The dialog is cancelable, so back dismisses
     * it.
     */
    internal fun showAppearOnTopDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_show_on_top)
        dialog.setCancelable(true)

        // The layout must contain btn_allow; the !! throws otherwise.
        val btnAllow = dialog.findViewById<AppCompatButton>(R.id.btn_allow)!!
        btnAllow.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                "package:${getPackageName()}".toUri()
            )
            startActivityForResult(intent, 900)
            dialog.cancel()
        }

        dialog.show()
    }

    /**
     * Collects every denied permission. If none was denied, a caller ID request clicks the switch:
     * an unchecked switch toggles on and the enable branch, now finding the permissions, stores
     * true. An empty result array also counts as none denied; the rerun then finds permissions
     * missing and leaves the switch off.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val perms: HashMap<String, Int> = HashMap()
        var permissionCount = 0
        for (i in grantResults.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                perms[permissions[i]] = grantResults[i]
                permissionCount++
            }
        }
        if (permissionCount == 0) {
            when (requestCode) {
                AppPermissions.CALLER_ID_PERMISSION_REQUEST_CODE -> {
                    binding.switchCallerId.performClick()
                }
            }
        } else {
            // Only one denied entry is handled, picked in HashMap iteration order, which is
            // unspecified. If a rationale should be shown, Allow requests the caller ID
            // permissions again; otherwise Allow opens the app's details page in system settings.
            for ((permName, permResult) in perms) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {
                    PermissionDialog.showDialog(this, object : PermissionDialog.DialogClickListener {
                        override fun onAllow() {
                            AppPermissions.checkAndRequestPermissions(
                                this@CallerIDActivity,
                                AppPermissions.callerIDPermissions
                            )
                        }

                        override fun onSkip() {
                        }
                    })
                } else {
                    PermissionDialog.showDialog(this, object : PermissionDialog.DialogClickListener {
                        override fun onAllow() {
                            val intent: Intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", this@CallerIDActivity.packageName, null)
                            )
                            // Starts the settings screen in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }

                        override fun onSkip() {
                        }
                    })
                }
                // Stops after the first dialog so only one is ever shown per result.
                break
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, such as coming back from settings or the purchase
        // flow, so the switch and the stored choice reflect the current subscription state and
        // the permissions still held.
        BillingClientHelper.checkIfUserCanceledSubscription(this) {
            runOnUiThread {
                // A true result keeps the switch on only when the stored choice, the overlay
                // permission and all caller ID permissions hold together; a false result forces it
                // off.
                if (it) {
                    binding.switchCallerId.isChecked = SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.CALLER_ID, this) &&
                        Settings.canDrawOverlays(this) && AppPermissions.hasPermissions(this, AppPermissions.callerIDPermissions)
                    binding.tvEnableCallerId.text = getString(if (binding.switchCallerId.isChecked) R.string.disable_caller_id else R.string.enable_caller_id)
                } else {
                    binding.switchCallerId.isChecked = false
                    binding.tvEnableCallerId.text = getString(R.string.enable_caller_id)
                }
                // Writes the reconciled value back, so a permission revoked in settings also
                // clears the stored choice.
                SharedPreferencesClass.editBooleanPreferences(SharedPreferencesClass.CALLER_ID, binding.switchCallerId.isChecked, this)
            }
        }
    }
}
