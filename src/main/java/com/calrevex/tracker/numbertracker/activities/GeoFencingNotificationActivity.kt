/*
 * Opens from a geofence notification to show where the event happened. onCreate reads the code and
 * coordinates from the intent extras and dismisses the posted notification. It then looks up the
 * GeoFence for the code and only afterwards calls showLocation, which needs that fence to choose a
 * marker icon. The fence fills the header text and icon, while AppData.currentPlace supplies the
 * description and the radius that addCircleLayer draws. While the screen is open, it is registered
 * on the default EventBus and shows a toast for each GeoFenceEvent.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bumptech.glide.Glide
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.utils.BitmapUtils
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfTransformation

import data.AppData

import databinding.ActivityGeoFencingNotificationBinding

import models.GeoFence
import models.GeoFenceEvent

import notifications.NotificationStore

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GeoFencingNotificationActivity : AppCompatActivity() {

    private val TAG = "GeoFencingNotificationActivity"
    private val binding: ActivityGeoFencingNotificationBinding by lazy {
        ActivityGeoFencingNotificationBinding.inflate(layoutInflater)
    }
    /**
     * Geofence key taken from the "code" extra; TrackerHelper.geoFence uses it in onCreate to find
     * the fence.
     */
    private var code: String = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0


    /**
     * showLocation creates a new manager on each call; marker is the one point currently drawn
     * through it, and it is deleted before the next one is added.
     */
    private var markerManager: PointAnnotationManager? = null
    private var marker: PointAnnotation? = null
    private var geoFence: GeoFence? = null

    /**
     * Replaces the marker with one at lat/lng and flies the camera there. When geoFence is null,
     * it only removes any old marker, so it must run after geoFence has been assigned.
     */
    fun showLocation(lat: Double, lng: Double) {

        marker?.let { markerManager?.delete(it) }

        geoFence?.let {
            // Falls back to R.drawable.red when the fence has no icon of its own.
            val bitmap = BitmapUtils.fromDrawable(this, (it.icon ?: R.drawable.red))

            markerManager = binding.mapView.annotations.createPointAnnotationManager()
            marker = markerManager?.create(PointAnnotationOptions().apply {
                withPoint(Point.fromLngLat(lng, lat))
                withIconImage(bitmap)
            })

            // The two-second fly-to ends centred on the point at zoom 14, with the map flat and
            // facing north.
            val animationOptions = MapAnimationOptions.mapAnimationOptions { duration(2000L) }

            binding.mapView.camera.flyTo(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(lng, lat))
                    .pitch(0.0)
                    .zoom(14.0)
                    .bearing(0.0)
                    .build(), animationOptions, null
            )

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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        code = intent.getStringExtra("code").toString()
        if (intent.hasExtra("latitude")){
            latitude = intent.getStringExtra("latitude").toString().toDouble()
        }
        longitude = intent.getStringExtra("longitude").toString().toDouble()
        NotificationStore.remove(this, intent.getStringExtra("uniqueKey").toString())
        if (intent.hasExtra("notificationId")) {
            // getIntExtra returns the -1 default when the value cannot be read, so only a real id
            // reaches NotificationManager.cancel.
            val notificationId = intent.getIntExtra("notificationId", -1)
            // Use the notificationId to dismiss the correct notification
            if (notificationId != -1) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }
        }

        // This must come before showLocation, which draws nothing without a fence.
        geoFence = org.slf4j.helpers.TrackerHelper.geoFence(code)
        showLocation(latitude, longitude)
        // Loads the street style; addCircleLayer loads the same style again and adds its source
        // and layer in that load's callback.
        binding.mapView.mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12")
        binding.run {
            geoFence?.let {
                textView.setText(it.name)
                // fetchAddress reports through a callback; only its first value, the full address,
                // is shown in tvAddress.
                com.calrevex.tracker.numbertracker.utils.AppUtils.fetchAddress(
                    this@GeoFencingNotificationActivity,
                    latitude,
                    longitude
                ) { full, _, _ ->
                    tvAddress.text = full
                }
                tvLocality.text = "${getString(R.string.you_are_now_inside)} ${it.name}"
                Glide.with(this@GeoFencingNotificationActivity).load(it.icon).into(ivZone)
                // The description and the circle come from AppData.currentPlace, not from the
                // fence, and are drawn only when both the fence and the place are non-null.
                AppData.currentPlace?.let { place ->
                    txtDescription.text = place.description
                    addCircleLayer(place.latitude, place.longitude, place.radius)
                }
            }
            com.calrevex.tracker.numbertracker.utils.AppUtils.setSafeClickListener(imgClose, View.OnClickListener {
                finish()
            })
        }

    }

    /**
     * Draws the geofence as a translucent polygon that approximates a circle. Example: a radius of
     * 500 becomes 500 × 0.3048 = 152.4 m, and TurfTransformation.circle builds a ring of points at
     * that distance around the lon/lat centre.
     */
    private fun addCircleLayer(lat: Double, lon: Double, radius: Double) {
        Log.e(TAG, "addCircleLayer: $radius")
        val center = Point.fromLngLat(lon, lat)
        // The radius is given in feet
        val radiusInMeters = radius * 0.3048
        Log.e(TAG, "addCircleLayer in meters: $radiusInMeters ")
        val polygon = TurfTransformation.circle(center, radiusInMeters, TurfConstants.UNIT_METERS)
        binding.mapView.getMapboxMap().loadStyleUri(
            "mapbox://styles/mapbox/streets-v12"
        ) { style ->
            // Draws the geofence area on the loaded style
            style.addSource(geoJsonSource("geofence-source") { geometry(polygon) })
            // The layer refers to its source by the id "geofence-source", so the source has to be
            // added first.
            style.addLayer(fillLayer("geofence-layer", "geofence-source") { fillOpacity(0.3) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event on the default bus, not only GeoFenceEvent, so a later
        // instance does not replay this message.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because it is sticky, a GeoFenceEvent posted before register in onCreate is still delivered.
     * EventBus's default mode runs this on the posting thread, which is why the toast goes through
     * runOnUiThread.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: GeoFenceEvent) {
        val message = event.message
        runOnUiThread {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

}
