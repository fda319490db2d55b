/*
 * Runs the emergency screen, where the user holds a button to raise an alert. onCreate builds the
 * view and resolves a location: it uses the saved coordinates or asks LocationFetcher for a fresh
 * fix. It loads the tracked devices' tokens from preferences, then gives this activity and its
 * binding to the hold click and touch helpers. Through that reference the helpers can reach the
 * public timer, isHolding and holdProgress fields. resetUi puts the views and the timer back to
 * idle and also runs on destroy.
 */
package com.calrevex.tracker.numbertracker.activities

import helpers.ActivityAction
import helpers.EmergencyCountDownTimer
import helpers.HoldClickListener
import helpers.HoldTouchListener
import databinding.EmergencyBinding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calrevex.tracker.numbertracker.R

import java.util.ArrayList

import location.LocationFetcher

import models.TrackedDevice

import prefs.Prefs

import state.LastLocation

import com.calrevex.tracker.numbertracker.utils.gone
import utils.invisible
import utils.setOnClick
import utils.setupWindow
import com.calrevex.tracker.numbertracker.utils.visible

class EmergencyActivity : AppCompatActivity() {
    val TAG = "EmergencyActivity"
    val binding by lazy { EmergencyBinding.inflate(layoutInflater) }
    /**
     * Uses the label extra if present. Otherwise it appends the last four characters of the arn
     * extra to the define_label text, so arn "dev-90817" gives "<define_label> 0817". With no arn
     * the suffix is empty.
     */
    val userLabel by lazy {
        intent.getStringExtra("label")
            ?: getString(R.string.define_label) + " " + intent.getStringExtra("arn")?.takeLast(4)
            .orEmpty()

    }
    /**
     * ifEmpty treats a missing preference and an empty one alike, so each fallback also covers an
     * empty stored value.
     */
    val headerLabel by lazy {
        Prefs.getString(this, "USER_NAME", "").orEmpty()
            .ifEmpty { Prefs.getString(this, "USER_EMAIL", "").orEmpty() }
            .ifEmpty { getString(R.string.style_user) }
    }
    lateinit var vibrator: Vibrator
    /**
     * Holds one token string per tracked device and stays empty when TrackingDeviceARNList was
     * never saved.
     */
    val trackingDeviceArns = ArrayList<String>()
    var holdProgress = 0f
    var timer: EmergencyCountDownTimer? = null
    var isHolding = false

    /**
     * Countdown text and hint become invisible and keep their layout space, while activeView and
     * touchArea are removed from layout. Countdown, progress and button tint return to their
     * starting values.
     */
    @SuppressLint("SetTextI18n")
    fun resetUi() {
        timer?.cancel()
        isHolding = false

        binding.backButton.visible()
        binding.idleView.visible()
        binding.countdownText.invisible()
        binding.activeView.gone()
        binding.touchArea.gone()
        binding.activeHint.invisible()

        binding.countdownText.text = "10"
        binding.progressBar.progress = 0
        binding.holdButton.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.hold_bg, null))
        binding.holdButton.isEnabled = true
    }

    /**
     * Does nothing without vibrator hardware. Since vibrator is lateinit, this must not run before
     * onCreate assigns it.
     */
    fun vibrate(duration: Long) {
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            else vibrator.vibrate(duration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        setupWindow()

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With no enabled provider, fall back to the last saved coordinates
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
            Prefs.contains(this, "latitude")
        ) {
            LastLocation.latitude = Prefs.getString(this, "latitude", "0.0")!!.toDouble()
            LastLocation.longitude = Prefs.getString(this, "longitude", "0.0")!!.toDouble()
        } else {
            LocationFetcher.requestCurrentLocation(this, ActivityAction(this, 1))
        }
        val gson = Gson()
        if (Prefs.contains(this, "TrackingDeviceARNList")) {
            trackingDeviceArns.clear()
            // Gson returns null for empty JSON, and the elvis turns that into an empty list.
            trackingDeviceArns.addAll(
                gson.fromJson<List<TrackedDevice>>(
                    Prefs.getString(this, "TrackingDeviceARNList", ""),
                    object : TypeToken<List<TrackedDevice>>() {}.type
                )?.map { it.token.toString() }
                    ?: arrayListOf()
            )
        }

        binding.backButton.setOnClick(ActivityAction(this, 0))
        binding.greetingText.text = getString(R.string.hello) + ", " + userLabel
        // Both helpers share this binding: one handles clicks on holdButton and the other raw
        // touches on touchArea, which resetUi hides.
        binding.holdButton.setOnClick(HoldClickListener(4, this, binding))
        binding.touchArea.setOnTouchListener(HoldTouchListener(this, binding))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Going through resetUi cancels any countdown timer still pending when the screen is
        // destroyed.
        resetUi()
    }
}
