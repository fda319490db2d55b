/*
 * Shows an emergency or review alert opened from a notification. onCreate reads the code, name,
 * type and coordinates from the intent. It dismisses the originating notification, looks up
 * alertData for the code, pins the coordinates on the map and starts a background place lookup.
 * The activity subscribes to sticky AlertEvent posts on the default EventBus, so an event posted
 * before it opened arrives when it registers. Each event goes to EventUiTask on the UI thread.
 */
package com.calrevex.tracker.numbertracker.activities

import helpers.LocationActionListener
import helpers.MapLoadedCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import models.AlertEvent
import models.AlertUser

import utils.LocationBlock
import utils.MapIcons
import utils.setOnClick

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bumptech.glide.Glide
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.calrevex.tracker.numbertracker.R

import databinding.NotificationBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tasks.EventUiTask

class EmergencyNotificationActivity : AppCompatActivity() {
    val TAG = "EmergencyNotificationActivity"
    val binding by lazy { NotificationBinding.inflate(layoutInflater) }
    var pointAnnotation: PointAnnotation? = null
    var annotationManager: PointAnnotationManager? = null
    var alertData: AlertUser? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Registering the same subscriber twice would throw. As a sticky subscriber, any stored
        // AlertEvent is delivered during this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // toString turns a missing code extra into the text "null" rather than a null value.
        val code = intent.getStringExtra("code").toString()
        val userName = intent.getStringExtra("userName")
        val type = intent.getStringExtra("type")
        val latitude = intent.getStringExtra("latitude")?.toDouble()
        val longitude = intent.getStringExtra("longitude")?.toDouble()
        // -1 marks a missing notification id, in which case nothing is cancelled.
        val notificationId = intent.getIntExtra("notificationId", -1)
        if (notificationId != -1) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
        // alertData must be set before showLocation, which draws nothing while it is null.
        alertData = org.slf4j.helpers.TrackerHelper.alertUser(code)
        if (latitude != null && longitude != null) {
            showLocation(latitude, longitude)
        }
        binding.apply {
            userNameText.text = userName
            // If either coordinate is null, the !! throws before launch and the catch logs it, so
            // the remaining views are still filled in. Failures inside the launched coroutine are
            // not caught here.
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
            // Only the exact type "Emergency" picks the emergency text. Any other value, including
            // a missing extra, shows the review text.
            statusText.text = if (type == "Emergency")
                "$userName ${getString(R.string.is_currently_in_emergencystyle)}"
            else
                "$userName ${getString(R.string.is_currently_in_review)}"
            Glide.with(this@EmergencyNotificationActivity)
                .load(alertData?.iconRes).into(avatarImage)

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
     * Subscribers with the default thread mode run on the posting thread, so the UI work is moved
     * over with runOnUiThread.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: AlertEvent) {
        val payload = event.payload
        runOnUiThread(EventUiTask(payload, this, event, 2))
    }

    /**
     * Deletes any earlier marker from the previous manager, then creates a new manager and a new
     * marker. The marker uses the alert's icon, or default_avatar when it has none. The camera
     * flies there over 2000 ms at zoom 14, flat and north-up, and nothing happens when alertData
     * is null.
     */
    fun showLocation(lat: Double, long: Double) {
        if (pointAnnotation != null && annotationManager != null)
            annotationManager?.delete(pointAnnotation!!)
        alertData?.let { data ->
            val bitmap = MapIcons.getBitmap(this@EmergencyNotificationActivity, data.iconRes ?: R.drawable.default_avatar)
            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions().apply {
                // Mapbox points take longitude first, the reverse of this method's lat, long
                // parameter order.
                withPoint(Point.fromLngLat(
                    long,
                    lat
                ))
                withIconImage(bitmap)
            }
            annotationManager = binding.mapView.annotations.createPointAnnotationManager()
            pointAnnotation = annotationManager?.create(pointAnnotationOptions)
            val animationPlugin = binding.mapView.camera
            val animationOptions = MapAnimationOptions.mapAnimationOptions { duration(2000L) }
            animationPlugin.flyTo(
                CameraOptions.Builder().center(
                    Point.fromLngLat(
                        long,
                        lat
                    )
                ).pitch(0.0).zoom(14.0).bearing(0.0).build(), animationOptions, null
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event on the default bus, not only AlertEvent, so a later instance
        // will not replay this alert.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }
}
