/*
 * Shows a tracked session's latest location as a single marker on a Mapbox map and moves that
 * marker as new locations arrive. onCreate reads the shared AppState.session, appends its
 * locations to initPoints, takes the last one as the current position and calls
 * showLocationMarker, which replaces the previous marker and flies the camera only on the first
 * call. Later updates arrive as sticky SessionEvent posts on the default EventBus, and CHANGE
 * events repeat the same append-and-mark steps on the UI thread. The back key, header back icon
 * and bottom button each build an identical non-cancelable exit dialog that finishes the activity
 * only on Yes. Registration with EventBus happens in onCreate and is undone, with all sticky
 * events cleared, in onDestroy.
 */
package com.calrevex.tracker.numbertracker.activities

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.calrevex.tracker.numbertracker.R
import state.AppState
import databinding.TrackingBinding
import listeners.ExitListener
import models.EventType
import models.LocationPoint
import models.SessionEvent
import utils.setOnSafeClickListener
import utils.setupActivity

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

import io.realm.RealmList

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RealTimeTrackingActivity : AppCompatActivity() {
    private val logTag = "RealTimeTrackingActivity"

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * use reads this same instance.
     */
    private val bindingLazy by lazy {
        TrackingBinding.inflate(layoutInflater)
    }

    private val binding get() = bindingLazy

    /**
     * The one location icon on the map; showLocationMarker deletes it before creating the next, so
     * at most one such marker exists.
     */
    var marker: PointAnnotation? = null
    var currentMarker: PointAnnotation? = null
    /**
     * Created on the first showLocationMarker call and reused afterwards, so every marker belongs
     * to the same manager.
     */
    var annotationManager: PointAnnotationManager? = null

    /**
     * Most recent position; stays 0.0 until a session location is read in onCreate or onEvent.
     */
    var latitude = 0.0
    var longitude = 0.0
    var zoomLevel = 0
    /**
     * Every location list received is appended here, and only its last element is read. A list
     * that repeats earlier points adds them again.
     */
    private val initPoints = RealmList<LocationPoint>()
    /**
     * Gains one copied point per marker update, in arrival order.
     */
    private val points = RealmList<LocationPoint>()
    /**
     * Guards the one-time camera flight in showLocationMarker.
     */
    private val isCameraInitialized = AtomicBoolean(false)
    private var style: String = "mapbox://styles/mapbox/streets-v12"
    private val mapStyles: ArrayList<String> = arrayListOf(
        "mapbox://styles/mapbox/satellite-v9",
        "mapbox://styles/mapbox/outdoors-v12",
        "mapbox://styles/mapbox/dark-v11",
        "mapbox://styles/mapbox/streets-v12"
    )

    /**
     * Rasterizes the location icon, swaps the old marker for a new one at the given point, and
     * flies the camera there only the first time it runs.
     */
    private fun showLocationMarker(latitude: Double, longitude: Double) {
        // remove any existing marker
        marker?.let { annotationManager?.delete(it) }
        // retrieve the bitmap from drawable res
        val drawable = ContextCompat.getDrawable(this, R.drawable.location_icon)!!

        // A BitmapDrawable already holds a bitmap. Other drawables, such as vectors, are drawn
        // onto a new bitmap at their intrinsic size.
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // Drawables without a fixed size report -1 (for example width -1 gives w = 1).
            // Clamping to 1 keeps createBitmap from receiving a zero or negative size.
            val w = if (width > 0) width else 1
            val h = if (height > 0) height else 1
            val bmp = createBitmap(w, h)
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bmp
        }
        // marker at the given position using the icon bitmap
        val opts = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(longitude, latitude))
            .withIconImage(bitmap)

        val plugin = binding.mapView.annotations
        annotationManager = annotationManager ?: plugin.createPointAnnotationManager()
        marker = annotationManager!!.create(opts)

        // getAndSet returns the old value: the first call sees false, sets true and flies. Every
        // later call sees true and leaves the camera where it is.
        if (!isCameraInitialized.getAndSet(true))
            moveCamera(latitude, longitude)
    }

    /**
     * Flies to the point at zoom 14, flat (pitch 0) and north-up (bearing 0), animating over 4000
     * ms.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        binding.mapView.camera.flyTo(
            CameraOptions.Builder()
                .center(Point.fromLngLat(longitude, latitude))
                .pitch(0.0)
                .zoom(14.0)
                .bearing(0.0)
                .build(),
            MapAnimationOptions.mapAnimationOptions {
                duration(4000L) // 4 seconds
            }
        )
    }

    /**
     * Replaces the default back behaviour; the activity stays open unless Yes is chosen.
     */
    override fun onBackPressed() {
        // ask for confirmation before leaving
        ExitListener {
            if (it)
                finish()
        }.run {
            val dialog = Dialog(this@RealTimeTrackingActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.exit_confirmation_dialog)

            // Make background transparent, remove any default border
            dialog.window?.apply {
                setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                attributes = WindowManager.LayoutParams().apply {
                    copyFrom(attributes)
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }

            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false) // force user to choose Yes or Cancel

            // Set button listeners
            dialog.findViewById<Button>(R.id.btnYes)?.setOnSafeClickListener {
                dialog.dismiss()
                next(true)
            }

            dialog.findViewById<Button>(R.id.btnCancel)?.setOnSafeClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar heights so content under edge-to-edge drawing is not
        // hidden behind the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply the system bar insets as top and bottom padding
            v.setPadding(
                /* left = */ 0,
                /* top = */ systemBars.top,
                /* right = */ 0,
                /* bottom = */ systemBars.bottom
            )
            // Returned unconsumed so child views can still read the insets.
            insets
        }

        // EventBus throws if the same subscriber registers twice. Registering here also delivers
        // any pending sticky SessionEvent to onEvent right away.
        if (!EventBus.getDefault().isRegistered(this@RealTimeTrackingActivity))
            EventBus.getDefault().register(this@RealTimeTrackingActivity)

        setupActivity()
        // A null session fails the !! and an empty location list fails last(). Both are caught and
        // only logged, leaving the map without a marker and latitude and longitude at 0.0.
        try {
            AppState.session!!.let { session ->
                initPoints.addAll(session.locations.toList())
                latitude = initPoints.last()!!.latitude
                longitude = initPoints.last()!!.longitude

                // A fresh LocationPoint copy, so points never shares objects with the session's
                // own list.
                points.add(LocationPoint().apply {
                    latitude = this@RealTimeTrackingActivity.latitude
                    longitude = this@RealTimeTrackingActivity.longitude
                })

                showLocationMarker(latitude, longitude)


                // Loads the streets style, with an empty completion callback.
                binding.mapView.getMapboxMap().loadStyleUri(
                    "mapbox://styles/mapbox/streets-v12"
                ) {
                }
            }
        } catch (ex: Exception) {
            Log.e(logTag, "initMap: ${ex.message}")
        }

        Handler().postDelayed({
            // Switch to main thread
            lifecycleScope.launch(Dispatchers.Main) {

            }
        }, /* delayMillis = */ 3000)



        binding.apply {
            // Builds the same exit dialog as onBackPressed; only Yes finishes the activity.
            header.backIcon.setOnSafeClickListener {
                ExitListener {
                    if (it)
                        finish()
                }.run {
                    val dialog = Dialog(this@RealTimeTrackingActivity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.exit_confirmation_dialog)

                    // Make background transparent, remove any default border
                    dialog.window?.apply {
                        setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                        attributes = WindowManager.LayoutParams().apply {
                            copyFrom(attributes)
                            width = WindowManager.LayoutParams.MATCH_PARENT
                            height = WindowManager.LayoutParams.WRAP_CONTENT
                        }
                    }

                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false) // force user to choose Yes or Cancel

                    // Set button listeners
                    dialog.findViewById<Button>(R.id.btnYes)?.setOnSafeClickListener {
                        dialog.dismiss()
                        next(true)
                    }

                    dialog.findViewById<Button>(R.id.btnCancel)?.setOnSafeClickListener {
                        dialog.dismiss()
                    }

                    dialog.show()
                }

            }
            header.title.text = getString(R.string.real_time)

            // Safe calls here: with no session, the TextView receives null text and shows nothing.
            titleText.text = AppState.session?.title
            Glide.with(this@RealTimeTrackingActivity)
                .load(AppState.session?.avatarUrl)
                .into(avatar)

            // The bottom button opens the same exit confirmation as the back icon and back key.
            button.setOnSafeClickListener {
                ExitListener {
                    if (it)
                        finish()
                }.run {
                    val dialog = Dialog(this@RealTimeTrackingActivity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.exit_confirmation_dialog)

                    // Make background transparent, remove any default border
                    dialog.window?.apply {
                        setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                        attributes = WindowManager.LayoutParams().apply {
                            copyFrom(attributes)
                            width = WindowManager.LayoutParams.MATCH_PARENT
                            height = WindowManager.LayoutParams.WRAP_CONTENT
                        }
                    }

                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false) // force user to choose Yes or Cancel

                    // Set button listeners
                    dialog.findViewById<Button>(R.id.btnYes)?.setOnSafeClickListener {
                        dialog.dismiss()
                        next(true)
                    }

                    dialog.findViewById<Button>(R.id.btnCancel)?.setOnSafeClickListener {
                        dialog.dismiss()
                    }

                    dialog.show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears sticky events of every type on the default bus, not just SessionEvent, so a newly
        // opened instance does not replay the last session on register.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this@RealTimeTrackingActivity)
        Log.e(logTag, "onDestroy: ")
    }

    /**
     * Being sticky, it also receives the last SessionEvent posted before registration. With no
     * thread mode set, it runs on the poster's thread, which is why the UI work below goes through
     * runOnUiThread.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: SessionEvent) {
        Log.e(logTag, "onEvent: ${event.session.name}")
        Log.e(logTag, "onEvent: ${event.session.address}")
        Log.e(logTag, "onEvent: ${event.session.id}")

        val type = event.type
        // The update is dropped when AppState.session is null, even though the new locations come
        // from event.session.
        AppState.session?.let { session ->
            runOnUiThread {
                when (type) {
                    EventType.CHANGE -> {
                        // Same steps as onCreate, but without a try. An event whose location list
                        // is empty makes last() throw inside the UI-thread runnable.
                        initPoints.addAll(event.session.locations.toList())
                        latitude = initPoints.last()!!.latitude
                        longitude = initPoints.last()!!.longitude

                        points.add(LocationPoint().apply {
                            latitude = this@RealTimeTrackingActivity.latitude
                            longitude = this@RealTimeTrackingActivity.longitude
                        })

                        showLocationMarker(latitude, longitude)
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

}
