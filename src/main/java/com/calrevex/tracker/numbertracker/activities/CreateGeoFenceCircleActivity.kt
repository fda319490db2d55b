/*
 * Lets the user set up or view a circular geofence on a Mapbox map: a translucent red circle
 * around the device's last known position, a location marker, a radius picker and a horizontal
 * list of contacts to pick as members. Edit mode is chosen when the intent carries a "circle" JSON
 * extra. That extra prefills the radius, title and selected members and hides the save button;
 * otherwise the title comes from the "circleName" extra. The radius is kept in feet in radius,
 * which the seek bar listener, the slider dialog and the layer switcher all share, and every
 * redraw goes through drawCircle on the current style. drawCircle needs a loaded Style, so the
 * seek bar listener is attached only inside the style-load callback.
 */
package com.calrevex.tracker.numbertracker.activities

import adapters.ContactAdapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfTransformation
import com.calrevex.tracker.numbertracker.R

import databinding.ActivityCreateGeoFenceCircleBinding

import location.LocationHelper

import model.Circle
import model.Contact

import org.slf4j.helpers.TrackerHelper

import com.calrevex.tracker.numbertracker.utils.gone
import utils.onClick

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CreateGeoFenceCircleActivity : AppCompatActivity() {
    private val tag = "CreateGeoFenceCircleActivity"
    private val binding by lazy { ActivityCreateGeoFenceCircleBinding.inflate(layoutInflater) }

    private lateinit var adapter: ContactAdapter
    /**
     * Radius in feet, 800 until an edited circle, the seek bar or the slider dialog replaces it;
     * drawCircle converts it to meters.
     */
    private var radius: Double = 800.0
    /**
     * Latest loaded map style, set in each loadStyleUri callback and read with !! by the seek bar
     * listener, which is attached only after it is set.
     */
    private var style: Style? = null
    private var styleUri: String = "mapbox://styles/mapbox/streets-v12"
    /**
     * Order of the layer button's cycle. styleIndex starts at 0 while the first style shown is
     * streets, so presses go to outdoors, dark, streets, satellite, then outdoors again.
     */
    private val styleUris = arrayListOf(
        "mapbox://styles/mapbox/satellite-v9", "mapbox://styles/mapbox/outdoors-v12",
        "mapbox://styles/mapbox/dark-v11", "mapbox://styles/mapbox/streets-v12"
    )
    private var styleIndex = 0

    /**
     * Non-null only in edit mode; onBackPressed uses it to decide whether to ask before leaving.
     */
    private var circle: Circle? = null
    /**
     * The marker on the map and the manager that created it; drawCircle keeps at most one marker
     * by deleting the old one before creating a new one.
     */
    private var pointAnnotation: PointAnnotation? = null
    private var annotationManager: PointAnnotationManager? = null
    /**
     * Members of the edited circle and their ids; the ids decide which contacts in the list start
     * as selected.
     */
    private val members = ArrayList<Contact>()
    private var items = arrayListOf<Contact>()
    private val selectedIds = ArrayList<String>()
    /**
     * Device position, 0.0 until LocationHelper reports a non-null location; read by drawCircle,
     * both camera helpers and the location button.
     */
    private var latitude= 0.0
    private var longitude : Double = 0.0

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets, since edge-to-edge drawing lets content run
        // under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                v.updatePadding(left, top, right, bottom)
            }
            insets
        }


        if (intent.hasExtra("circle")) {
            circle = Gson().fromJson(
                intent.getStringExtra("circle"),
               Circle::class.java
            )
            // Seek bar progress is half the radius in feet, so an 800 ft circle sets 400. This
            // runs before the listener is attached, so it triggers no redraw.
            binding.pb.progress = (circle!!.radius / 2).toInt()
            binding.tv3.text = formatRadius(circle!!.radius.toInt())
            binding.header.btnTitle.text = circle!!.name
            radius = circle!!.radius
            binding.btnSave.gone()
            Log.e(tag, "onCreate: Circle Members Size ${circle!!.members.size}")
            members.addAll(circle!!.members)
            for (i in members.indices) {
                selectedIds.add(members[i].id)
            }
        } else {
            binding.header.btnTitle.text = intent.getStringExtra("circleName")
        }

        items = TrackerHelper.contacts()
        // A contact is marked selected exactly when its id belongs to the edited circle; for a new
        // circle selectedIds is empty, so none start selected.
        items.forEachIndexed { _, contact ->
            contact.selected = selectedIds.contains(contact.id)

        }


        adapter = ContactAdapter(this, items) {
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        binding.header.btnBackPress.onClick {
            onBackPressed()
        }

        // Opens a dialog built from a fresh slider layout. On OK the slider value is doubled into
        // feet, so 75 gives 150 ft and the label "150 ft zone".
        binding.slider.onClick {
            val layout: View = this.layoutInflater.inflate(
                R.layout.dialog_slider_layout, null
            )

            AlertDialog.Builder(this@CreateGeoFenceCircleActivity)
                .setView(layout)
                .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
                .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->

                    val slider: Slider = layout.findViewById(R.id.slider)!!

                    // Get value from slider
                    val progress = slider.value.toInt()
                    binding.tv3.text = formatRadius(progress * 2)

                    // Change radius for the circle to be drawn
                    radius = (progress * 2).toDouble()

                    // The seek bar takes the dialog value as it is: its listener doubles it.
                    binding.pb.setProgress(progress)

                    dialog.dismiss()
                }).show()
        }

        binding.btnLayers.onClick {
            // At the last index (3) the index wraps to 0; otherwise it steps by one.
            styleIndex = if (styleIndex == styleUris.size - 1) 0 else styleIndex + 1
            styleUri = styleUris[styleIndex]
            // Loading a new style URI replaces the map's style, so the circle and marker are drawn
            // again, at the current radius, on the Style passed to this callback.
            binding.map.mapboxMap.loadStyleUri(styleUri) {
                style = it
                drawCircle(it, radius, latitude, longitude, true)
            }
        }

        binding.btnSave.onClick {
            // This only checks that at least one contact is selected: find returns the first
            // selected contact, or null when there is none.
            val selectedMember = items.find { member ->
                member.selected
            }

            if (selectedMember == null) {
                Toast.makeText(this, getString(R.string.please_select_the_any_member), Toast.LENGTH_SHORT).show()
                return@onClick
            }
            Toast.makeText(this, getString(R.string.member_selected), Toast.LENGTH_SHORT).show()
        }

        binding.btnCurrentLocation.onClick {
            moveCameraTo(latitude, longitude)
        }

        // The circle, its marker and "my location" stand at this device's last known position.
        LocationHelper.listen(this) { location ->
            location?.let { latitude = it.latitude; longitude = it.longitude }
        }

        // On the first style load the camera flies to the stored position and the circle is drawn
        // at the starting radius, before the seek bar is wired to redraw it.
        binding.map.mapboxMap.loadStyleUri(styleUri) {
            style = it
            animateCameraToZoom(13.0)
            drawCircle(style!!, radius, latitude, longitude, true)

            binding.pb.apply {
                // Progress counts in 2 ft steps, so 0..100 covers 0..200 ft, and 50 means 100 ft. An
                // edited circle keeps the progress of its own radius, set above.
                max = 100
                if (circle == null) setProgress(100 / 2)

                // Each progress change, from the user or from setProgress, is doubled into feet,
                // relabelled, redrawn and stored. For example, 60 gives 120 ft, drawn as a 36.576
                // m circle.
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        val progressValue = progress * 2
                        binding.tv3.text = formatRadius(progressValue)
                        drawCircle(style!!, progressValue.toDouble(), latitude, longitude, true)
                        radius = progressValue.toDouble()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })
            }
        }

    }

    /**
     * Flies for 4 seconds to the given position at zoom 13, with pitch and bearing reset to 0;
     * Point takes longitude first.
     */
    private fun moveCameraTo(lat: Double, lng: Double) {
        binding.map.camera.flyTo(
            CameraOptions.Builder().center(Point.fromLngLat(lng, lat)).pitch(0.0).zoom(13.0).bearing(0.0).build(),
            MapAnimationOptions.mapAnimationOptions { duration(4000L) },
            null
        )
    }

    /**
     * The same flight as moveCameraTo, but always to the stored latitude and longitude, with the
     * zoom supplied by the caller.
     */
    private fun animateCameraToZoom(zoom: Double) {
        binding.map.camera.flyTo(
            CameraOptions.Builder().center(Point.fromLngLat(longitude, latitude)).pitch(0.0).zoom(zoom).bearing(0.0).build(),
            MapAnimationOptions.mapAnimationOptions { duration(4000L) },
            null
        )
    }

    /**
     * Builds a Turf polygon around the point with the radius converted to meters (1 ft = 0.3048 m,
     * so 200 ft is 60.96 m). The geometry lives in the single GeoJSON source "circle-source": an
     * existing source has its feature replaced, otherwise the source is created and bound to the
     * style. With isNew set, the marker is placed again as well.
     */
    @SuppressLint("SetTextI18n")
    private fun drawCircle(style: Style, radiusFt: Double, lat: Double, lng: Double, isNew: Boolean) {
        val circle: Polygon = TurfTransformation.circle(Point.fromLngLat(lng, lat), radiusFt * 0.3048, TurfConstants.UNIT_METERS)

        // Reusing the source by id keeps one circle on the map as the radius changes, instead of
        // adding another.
        if (style.styleSourceExists("circle-source")) {
            style.getSourceAs<GeoJsonSource>("circle-source")?.feature(Feature.fromGeometry(circle), "")
        } else {
            val builder = GeoJsonSource.Builder("circle-source")
            builder.feature(Feature.fromGeometry(circle), "")
            builder.build().bindTo(style)
        }

        // The layer is added once per style; it refers to the source by id, so later feature
        // updates show without touching the layer.
        if (!style.styleLayerExists("circle-layer")) {
            val layer = CircleLayer("circle-layer", "circle-source")
            layer.apply {
                circleColor("#FF0000")
                circleOpacity(0.2)
            }
            style.addLayer(layer)
        }

        if (isNew) {
            // These locals read the activity fields, not the lat and lng parameters, so the marker
            // sits at the stored position.
            val latitude = latitude
            val longitude = longitude

            // Your location icon

            run {
                // The previous marker is deleted through the manager that created it, and that one
                // manager is reused for the new marker.
                pointAnnotation?.let { annotationManager?.delete(it) }
                val annotationOptions = PointAnnotationOptions()
                annotationOptions.withPoint(Point.fromLngLat(longitude, latitude))

                val drawable: Drawable = AppCompatResources.getDrawable(this, R.drawable.ic_location_marker)!!
                // Non-bitmap drawables are drawn onto a new bitmap of their intrinsic size
                val bitmap: Bitmap = if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    // A size of 0 or less, as on drawables without an intrinsic size, falls back
                    // to 1 px so createBitmap gets a positive size.
                    val width = if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth
                    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
                    val created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(created)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    created
                }
                annotationOptions.withIconImage(bitmap)

                // The manager is created on first use and kept for every later marker.
                annotationManager = annotationManager ?: binding.map.annotations.createPointAnnotationManager()
                pointAnnotation = annotationManager?.create(annotationOptions)
            }
        }
    }


    /**
     * Values under 5280 print as feet, e.g. "200 ft zone"; 5280 or more print as miles via
     * feetToMiles, so 7920 gives "1.5 mi zone". Any exception is logged and yields "0 ft zone".
     */
    private fun formatRadius(feet: Int): String {
        return try {
            if (feet >= 5280) {
                "${feetToMiles(feet)} mi zone"
            } else {
                "$feet ft zone"
            }
        } catch (e: Exception) {
            Log.e(tag, "fetchRadius: ${e.message}")
            "0 ft zone"
        }

    }

    private fun feetToMiles(feet: Int): Double {
        return try {
            val miles = feet.toDouble() / 5280
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            df.format(miles).toDouble()
        } catch (e: Exception) {
            Log.e(tag, "feetToMiles: ${e.message}")
            0.0
        }
    }

    /**
     * For a new circle, asks before leaving with a dialog that neither back nor an outside touch
     * can cancel; only the yes button goes on to the normal back handling. A circle opened for
     * editing leaves at once.
     */
    override fun onBackPressed() {
        if (circle == null) {
            val onResult: (Boolean) -> Unit = { state ->
                if (state) {
                    superOnBackPressed()
                }
            }

            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_leave_circle)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // copyFrom keeps the window's other attributes while the width is set to match its
                // parent and the height to wrap its content.
                val params = WindowManager.LayoutParams()
                params.copyFrom(window.attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.findViewById<Button>(R.id.btn_leave_yes)?.onClick {
                dialog.dismiss()
                onResult(true)
            }
            dialog.findViewById<Button>(R.id.btn_leave_no)?.onClick {
                dialog.dismiss()
                onResult(false)
            }
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Gives the onResult lambda a way to reach the inherited back handling.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
