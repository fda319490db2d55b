/*
 * This screen decides where the app starts. On Android 13 and later it first asks for the
 * notification permission, then proceed() fetches remote config, requests an FCM token, checks the
 * subscription and gathers ad consent. Once consent allows ads, non-subscribers get ads loaded,
 * and an 8-second timer is posted. moveToNextActivity can be reached from that timer, from the
 * start button or from EventBus app-open-ad events. The shared flags Constants.hasMoveToNext and
 * Constants.isAdShowing let only the first allowed call navigate, and hold navigation while an ad
 * is on screen. A flexible Play in-app update flow with an install snackbar is also defined here.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.ads.AdsManagerAdmob
import com.calrevex.tracker.numbertracker.ads.AppOpenAdsEvents
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.databinding.ActivityLauncherBinding
import com.calrevex.tracker.numbertracker.utils.AppPermissions
import com.calrevex.tracker.numbertracker.utils.BillingClientHelper
import com.calrevex.tracker.numbertracker.utils.CountryEnum
import com.calrevex.tracker.numbertracker.utils.GoogleMobileAdsConsentManager
import com.calrevex.tracker.numbertracker.utils.Utils
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.showToast
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LauncherActivity : AppCompatActivity() {

    /**
     * Assigned only in inAppUpdate. The install listener checks isInitialized before using it, but
     * the snackbar action does not, so that snackbar must only appear once inAppUpdate has run.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    private val TAG = this.javaClass.simpleName
    private lateinit var binding: ActivityLauncherBinding

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * getAndSet(true) lets only the first consent callback run initializeMobileAdsSdk, so ads load
     * and the timer is posted at most once per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity (the main
     * thread), so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // EventBus rejects registering the same subscriber twice, hence the check before register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // On API 33+ proceed runs at once only if the permission call returns true; otherwise it
        // runs later from onRequestPermissionsResult. Older versions proceed directly.
        Build.VERSION.SDK_INT.let {
            if (it >= Build.VERSION_CODES.TIRAMISU) {
                if (AppPermissions.checkAndRequestPermissions(this, AppPermissions.notification_Permission))
                    proceed()
            } else {
                proceed()
            }
        }

        // These flags live in Constants and outlive earlier launcher instances. Without the reset,
        // a relaunch could start with hasMoveToNext true, and moveToNextActivity would then never
        // navigate.
        Constants.hasMoveToNext = false
        Constants.isAdShowing = false

        Log.e(TAG, "onCreate: ${Constants.isSubscribed}")


        // Lets the user skip the wait; it goes through the same guard as the timer and the ad
        // events.
        binding.btnStart.setSafeOnClickListener {
            moveToNextActivity()
        }

        binding.tvPp.setSafeOnClickListener {
            showPrivacyDialog()
        }

    }

    private fun checkRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum fetch interval makes every launch fetch fresh values instead of reusing
        // cached ones.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is bound to this activity, so the Tasks API drops it once the activity
        // stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                Constants.canShowInterstitialOnSearchAgain = remoteConfig.getBoolean("interstitialOnSearch")

                val isCountryUSA = remoteConfig.getBoolean("isCountryUSA")
                val isCountryIndia = remoteConfig.getBoolean("isCountryIndia")

                // USA wins when both flags are true. When both are false, countryEnum keeps
                // whatever value it already held.
                if (isCountryUSA) {
                    Constants.countryEnum = CountryEnum.USA
                } else if (isCountryIndia) {
                    Constants.countryEnum = CountryEnum.INDIA
                }

                Log.e(TAG, "Check Region Country is: ${Constants.countryEnum}")
            } else {
                Log.e(TAG, "Config params updated: failed")
            }
        }
    }

    private fun showGDPRConsentForm() {
        // Offline, the dialog offers a retry that calls this method again, or an exit.
        if (!Utils.isNetworkAvailable(this)) {
            showInternetDialog()
            return
        }

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this, object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentLoadedFailed(consentError: Boolean) {
                // A consent error sends the user to the internet dialog; any other failure still
                // starts the ads SDK path so startup can continue.
                if (consentError)
                    showInternetDialog()
                else {
                    if (!isMobileAdsInitializeCalled.getAndSet(true)) {
                        initializeMobileAdsSdk()
                    }
                }
            }

            override fun onConsentDismiss() {
                // If ads cannot be requested, no timer is posted, and leaving the screen depends
                // on the start button.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    Log.e("MyApplicationSubclass", "checkGDPR: Dismiss")
                    if (!isMobileAdsInitializeCalled.getAndSet(true)) {
                        initializeMobileAdsSdk()
                    }
                }
            }
        })
    }

    private fun showInternetDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The transparent window lets only the dialog layout's own background show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_internet)
        val exitlLayout: RelativeLayout = dialog.findViewById(R.id.exitlLayout)!!
        val yesLayout: RelativeLayout = dialog.findViewById(R.id.yesLayout)!!
        exitlLayout.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and every activity below it in the same task.
            finishAffinity()
        }
        yesLayout.setOnClickListener {
            dialog.dismiss()
            showGDPRConsentForm()
        }
        // Showing a dialog on a finishing or destroyed activity fails, so the dialog is skipped
        // then.
        if (!isFinishing && !isDestroyed)
            dialog.show()
    }

    private fun initializeMobileAdsSdk() {
        // Subscribers skip ad loading but still get the timed navigation.
        if (!Constants.isSubscribed)
            loadAllAds()
        // After 8000 ms this tries to navigate. If an app-open ad is then on screen, isAdShowing
        // blocks the call, and navigation waits for an AD_DISMISSED or AD_FAILED event.
        handler.postDelayed({
            moveToNextActivity()
        }, 8000)
    }

    private fun loadAllAds() {
        AdsManagerAdmob.initializeAds(applicationContext)
        // Initializes first, then shows the open-app ad, then preloads interstitials; ad outcomes
        // come back as AppOpenAdsEvents through EventBus.
        AdsManagerAdmob.showOpenAppAd(this)
        AdsManagerAdmob.loadAdMobInterstitialAds(this)
    }

    private fun moveToNextActivity() {
        Log.e("TAG", "moveToNextActivity: ${Constants.hasMoveToNext}")
        // The first passing call sets hasMoveToNext, so later timer, button or event calls do
        // nothing. While an ad shows, the call returns without setting the flag, so a later event
        // can still navigate.
        if (!Constants.hasMoveToNext && !Constants.isAdShowing) {
            Constants.hasMoveToNext = true
            // Routing: languages not done goes to language selection with from=splash. Languages
            // done but intro not done goes to onboarding. Both done goes to the dashboard if
            // subscribed, else to the subscription screen.
            if (SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_LANGUAGES_DONE, this)) {
                if (SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_INTRO_DONE, this)) {
                    if (Constants.isSubscribed)
                        startActivity(Intent(this, DashboardActivity::class.java))
                    else
                        startActivity(Intent(this, SubscriptionActivity::class.java))
                } else {
                    startActivity(Intent(this, OnBoardingActivity::class.java))
                }
            } else {
                startActivity(Intent(this, LanguageSelectionActivity::class.java).putExtra("from", "splash"))
            }
            // Finishing removes the launcher from the back stack, so Back does not return here.
            finish()
        }
    }

    private fun showPrivacyDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Back can close this dialog, but a touch outside it cannot.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_privacy_policy)
        val btnLayout: RelativeLayout = dialog.findViewById(R.id.btnLayout)!!
        btnLayout.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun fcmNotification() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        // Only whether a non-empty token arrived is logged, never the token itself.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) {
                Log.e(TAG, "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            Log.e(TAG, "fcm token received: ${!token.isNullOrEmpty()}")
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppOpenAdsEvents) {
        Log.e(TAG, "onMessageEvent: $event")
        // Each final event clears isAdShowing before calling moveToNextActivity, so the guard can
        // pass. AD_SHOWED only sets the flag, and other events are ignored.
        when (event) {
            AppOpenAdsEvents.AD_DISMISSED -> {
                Constants.isAdShowing = false
                moveToNextActivity()
            }

            AppOpenAdsEvents.AD_FAILED -> {
                Constants.isAdShowing = false
                moveToNextActivity()
            }

            // A purchase made during the ad flow also ends the wait and routes through the
            // subscription check in moveToNextActivity.
            AppOpenAdsEvents.SUBSCRIBED -> {
                Log.e(TAG, "onMessageEvent: SUBSCRIBED")
                Constants.isAdShowing = false
                moveToNextActivity()
            }

            AppOpenAdsEvents.AD_SHOWED -> {
                Constants.isAdShowing = true
                Log.e(TAG, "onMessageEvent: ")
            }

            else -> {

            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Denied permissions are counted, but proceed runs either way; a denial only adds a toast,
        // so startup never depends on the notification permission.
        if (requestCode == AppPermissions.PERMISSION_REQUEST_CODE) {
            val permissionDeniedList = HashMap<String, Int>()
            var deniedCount = 0
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionDeniedList[permissions[i]] = grantResults[i]
                    deniedCount++
                }
            }
            if (deniedCount == 0) {
                proceed()
            } else {
                showToast(this, "Permission is required to show notifications.")
                proceed()
            }
        }
    }

    /**
     * Called once from whichever permission path finishes. Consent gathering comes last because it
     * is the step that can lead to navigation.
     */
    private fun proceed() {
        checkRemoteConfig()
        fcmNotification()
        BillingClientHelper.checkIfUserIsSubscribed(this)
        showGDPRConsentForm()
    }

    /**
     * DOWNLOADED prompts the user to install. INSTALLED unregisters this listener. Other states
     * are only logged with their error code.
     */
    private val installStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {

                popupSnackbarForCompleteUpdate()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (::appUpdateManager.isInitialized)
                    appUpdateManager.unregisterListener(this)
            } else {

                Log.e(
                    TAG,
                    "inAppUpdate - InstallStateUpdatedListener: state: " + state.installErrorCode()
                )

            }
        }
    }
    private fun inAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Registered before the update info is requested, so download states from the flexible
        // flow reach the listener.
        appUpdateManager.registerListener(installStateUpdatedListener)


        val appUpdateInfoTask = appUpdateManager.appUpdateInfo


        // An available flexible update starts the flow. An update already downloaded in an earlier
        // session goes straight to the install snackbar.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    // 313 is the request code that onActivityResult matches.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, this,
                        313
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            } else {
                Log.e(TAG, "inAppUpdate - checkForAppUpdateAvailability: something else")
            }
        }

        // A second appUpdateInfo request, used here only to log a failure.
        val appUpdateInfoException = appUpdateManager.appUpdateInfo

        appUpdateInfoException.addOnFailureListener {
            Log.e(
                TAG,
                "inAppUpdate exception " + it.message + ": "
            )
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code given to startUpdateFlowForResult; resultCode is not examined.
        if (requestCode == 313) {
            Utils.showToast(this, "App Updated")
        }
    }

    private fun popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the snackbar up until the user taps Install.
        val snackbar =
            Snackbar.make(
                binding.root,
                "App Updated Successfully",
                Snackbar.LENGTH_INDEFINITE
            )
        snackbar.setAction("Install") {

            // completeUpdate installs the downloaded flexible update, which restarts the app.
            appUpdateManager.completeUpdate()
        }
        snackbar.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // A pending timer would navigate from this dead screen and take the next launcher's turn.
        handler.removeCallbacksAndMessages(null)
        // Pairs with the register call in onCreate, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
    }

}
