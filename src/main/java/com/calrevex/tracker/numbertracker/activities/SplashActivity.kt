/*
 * Acts as the app's entry screen. It initialises Mobile Ads, preloads an interstitial, shows a
 * banner and signs in anonymously with Firebase when no user is signed in. A progress bar shows
 * for three seconds and is then replaced by the start button. The start button opens MainActivity1
 * or SignUpActivity depending on a stored sign-up flag, finishes the splash and then requests the
 * interstitial. Two footer layouts open the privacy and disclaimer dialogs.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.ads.AdsManagerSimple
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass

class SplashActivity : AppCompatActivity() {

    private lateinit var auth: FirebaseAuth

    var startButton: TextView? = null
    var tap_to_start_progress_bar: ProgressBar? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The ads SDK is initialised before the interstitial load and the banner request below.
        MobileAds.initialize(this)
        AdsManagerSimple.getInstance().loadAdMobInterstitialAds(applicationContext)
        AdsManagerSimple.getInstance().showAdMobBannerAd(this,findViewById(R.id.banner_layout_splash))

        firebaseAnalytics = Firebase.analytics

        auth = FirebaseAuth.getInstance()
        // Sign-in runs only when there is no current user, so later launches keep the existing
        // anonymous account.
        if(auth.currentUser == null){
            auth.signInAnonymously().addOnCompleteListener(this, { task ->
                if (task.isSuccessful) {
                    auth.currentUser
                }
            })
        }

        tap_to_start_progress_bar = findViewById(R.id.tap_to_start_progress_bar)
        val privacyPolicy = findViewById<ConstraintLayout>(R.id.privacyLayoutMain)
        val disclaimer = findViewById<ConstraintLayout>(R.id.disclaimerMain)
        startButton = findViewById(R.id.startBtn)

        startButton!!.setOnClickListener {
            var intent : Intent
            // IS_SIGN_UP_COMPLETED chooses the target screen. Either branch finishes the splash so
            // back does not return here.
            if(SharedPreferencesClass.getBooleanPreferences(SharedPreferencesClass.IS_SIGN_UP_COMPLETED,this)){
                intent = Intent(this, MainActivity1::class.java)
                startActivity(intent)
                finish()
            }else{
                intent = Intent(this, SignUpActivity::class.java)
                startActivity(intent)
                finish()
            }
            // The interstitial is requested after finish(). finish() does not end the activity at
            // once, so this still passes a valid context.
            AdsManagerSimple.getInstance().showInterstitialAd(this)
        }
        privacyPolicy.setOnClickListener { showPrivacyDialog() }
        disclaimer.setOnClickListener { showDisclaimerDialog() }



        // Handler() with no looper argument binds to the calling thread's looper, here the main
        // thread, so the views can be touched in run after 3000 ms.
        Handler().postDelayed(object :Runnable{
            override fun run() {
                startButton!!.visibility = View.VISIBLE
                tap_to_start_progress_bar!!.visibility = View.GONE
            }
        },3000)
    }

    /**
     * Outside taps do not close the dialog, but back does. The btnLayout inside the inflated
     * layout also dismisses it.
     */
    fun showPrivacyDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_privacy_policy)
        val btnLayout = dialog.findViewById<RelativeLayout>(R.id.btnLayout)
        btnLayout.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Built the same way as the privacy dialog, but inflates the disclaimer layout instead.
     */
    fun showDisclaimerDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_disclaimer)
        val btnLayout = dialog.findViewById<RelativeLayout>(R.id.btnLayout)
        btnLayout.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

}
