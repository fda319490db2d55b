package com.calrevex.tracker.numbertracker.activities

import helpers.LocationActionListener
import helpers.MapLoadedCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import models.AlertEvent
import models.AlertUser

import Q9.j_2

import U.I_2

import utils.LocationBlock
import utils.MapIcons
import utils.setOnClick

import Y8.n_2
import Y8.v_2

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat

import b9.c_2
import b9.e_2

import com.google.android.gms.internal.firebase_auth_api.s4
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.calrevex.tracker.numbertracker.R

import databinding.NotificationBinding

import g.i_2

import lb.b_2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tasks.EventUiTask

import u2.d_2

class EmergencyNotificationActivity : i_2() {
    val TAG = "EmergencyNotificationActivity"
    val binding by lazy { NotificationBinding.inflate(layoutInflater) }
    var pointAnnotation: c_2? = null
    var annotationManager: e_2? = null
    var alertData: AlertUser? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)
        I_2.l(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // EventBus throws if the same subscriber registers twice. Because onEvent is sticky,
        // registering immediately delivers the latest AlertEvent already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val code = intent.getStringExtra("code").toString()
        val userName = intent.getStringExtra("userName")
        val type = intent.getStringExtra("type")
        // A present but non-numeric string throws NumberFormatException here.
        val latitude = intent.getStringExtra("latitude")?.toDouble()
        val longitude = intent.getStringExtra("longitude")?.toDouble()
        // A value of -1 means the screen was opened without a notification, so there is nothing to
        // dismiss.
        val notificationId = intent.getIntExtra("notificationId", -1)
        if (notificationId != -1) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
        // Must be set before showLocation, which places a marker only when alertData is non-null.
        alertData = org.slf4j.helpers.j_2.i(code)
        if (latitude != null && longitude != null) {
            showLocation(latitude, longitude)
        }
        binding.apply {
            userNameText.text = userName
            // With either coordinate missing, the !! throws. The catch logs it and skips the place
            // lookup so the rest of the screen still fills in.
            try {
                // Resolves the place for the coordinates off the main thread
                CoroutineScope(Dispatchers.IO).launch(
                    block = LocationBlock(
                        this@EmergencyNotificationActivity,
                        latitude!!,
                        longitude!!,
                        MapLoadedCallback(this, 3)
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "onCreate: ${e.message}")
            }
            titleText.text = "${getString(R.string.emergency_alert)} $userName"
            // Only the exact type "Emergency" gets the emergency text; any other value, including
            // null, shows the review text.
            statusText.text = if (type == "Emergency")
                "$userName ${getString(R.string.is_currently_in_emergencystyle)}"
            else
                "$userName ${getString(R.string.is_currently_in_review)}"
            com.bumptech.glide.b_2.b(this@EmergencyNotificationActivity).c(this@EmergencyNotificationActivity)
                .k(alertData?.iconRes).E(avatarImage)

            locationButton.setOnClick(
                LocationActionListener(
                    this@EmergencyNotificationActivity,
                    latitude,
                    longitude,
                    0
                )
            )


        }

    }

    /**
     * Sticky delivery lets an event posted before this screen registered still arrive. UI work is
     * handed to the main thread.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: AlertEvent) {
        val payload = event.payload
        runOnUiThread(EventUiTask(payload, this, event, 2))
    }

    fun showLocation(lat: Double, long: Double) {
        // Removes the previous marker first so at most one is shown.
        if (pointAnnotation != null && annotationManager != null)
            annotationManager?.f(pointAnnotation!!)
        alertData?.let { data ->
            val bitmap = MapIcons.getBitmap(this@EmergencyNotificationActivity, data.iconRes ?: R.drawable.default_avatar)
            val pointAnnotationOptions: s4 = s4().apply {
                a = Point.fromLngLat(
                    long,
                    lat
                )
                b = bitmap
            }
            annotationManager = d_2.j(j_2.j(binding.mapView))
            pointAnnotation = annotationManager?.e(pointAnnotationOptions)
            val animationPlugin = b_2.l(binding.mapView)
            // 2000 ms camera flight to the point at zoom 14, flat pitch, north up.
            val animator = v_2(null, 2000L, null)
            (animationPlugin as n_2).f(
                CameraOptions.Builder().center(
                    Point.fromLngLat(
                        long,
                        lat
                    )
                ).pitch(0.0).zoom(14.0).bearing(0.0).build(), animator, null
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event, not just AlertEvent, so a later subscriber does not receive
        // this alert again.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }
}
