/*
 * Shows a selected contact's stored location history as a red line on a streets map. The contact
 * comes from AppSession.selectedContact: it fills the header title, the name label and the image,
 * and its id is passed to TrackerHelper.historyPoints. The points are copied into history before
 * the style loads. The style callback then turns them, in list order, into one LineString with its
 * own source and a rounded line layer.
 */
package com.calrevex.tracker.numbertracker.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.calrevex.tracker.numbertracker.R

import databinding.ActivityDrawHistoryOnMapBinding

import androidx.core.view.ViewCompat

import io.realm.RealmList

import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

import model.HistoryPoint

import org.slf4j.helpers.TrackerHelper

import session.AppSession

import utils.onClick

class DrawHistoryOnMapActivity : AppCompatActivity() {
    private val tag = "DrawHistoryOnMapActivity"
    private val binding by lazy { ActivityDrawHistoryOnMapBinding.inflate(layoutInflater) }
    var annotationManager: PointAnnotationManager? = null
    /**
     * Holds the points for the style callback; it is filled once in onCreate.
     */
    private val history = RealmList<HistoryPoint>()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                v.updatePadding(left, top, right, bottom)
            }
            insets
        }
        binding.apply {

            header.btnBackPress.onClick { finish() }
            header.btnTitle.text = "${AppSession.selectedContact?.name} ${getString(R.string.history)}"

            // With no selected contact the !! throws and the exception is logged, so the label
            // keeps whatever the layout set.
            try {
                tvNumber.text = AppSession.selectedContact!!.name
            } catch (e: Exception) {
                Log.e(tag, "onCreate: ${e.message}")
            }

            Glide.with(this@DrawHistoryOnMapActivity).load(AppSession.selectedContact?.userImage).into(img)


            // With no selected contact this yields an empty list, so no line is drawn.
            val historyData = AppSession.selectedContact?.let { TrackerHelper.historyPoints(it.id) }.orEmpty()
            history.addAll(historyData)

            map.mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12") { }
            // The style is requested twice; the drawing happens in the second request's callback.
            map.mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12") { mapStyle ->
                if (history.isNotEmpty()) {
                    // Each history entry maps to a point as (long, lat), since Point takes
                    // longitude first.
                    val points = history.map {
                        Point.fromLngLat(it.long, it.lat)
                    }
                    val line = LineString.fromLngLats(points)

                    mapStyle.addSource(geoJsonSource("drawing-route-source-my-history") {
                        geometry(line)
                    })

                    mapStyle.addLayer(lineLayer("drawing-route-my-history", "drawing-route-source-my-history") {
                        lineJoin(LineJoin.ROUND)
                        lineCap(LineCap.ROUND)
                        lineColor(Color.RED)
                        lineWidth(3.7)
                    })
                }
            }
        }

    }
}
