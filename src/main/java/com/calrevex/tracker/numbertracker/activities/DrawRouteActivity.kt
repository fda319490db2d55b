/*
 * Draws AppSession.route as a red line on a streets map, with the camera placed on the route's
 * first point. The camera is set straight away, before the style has loaded, while the line's
 * source and layer are added in the style callback. setupActivityWindow is applied after the inset
 * padding is set up.
 */
package com.calrevex.tracker.numbertracker.activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import androidx.appcompat.app.AppCompatActivity

import com.mapbox.geojson.LineString
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

import databinding.ActivityDrawRouteBinding

import androidx.core.view.ViewCompat

import session.AppSession

import utils.setupActivityWindow

class DrawRouteActivity : AppCompatActivity() {
    private val tag = "DrawRouteActivity"
    private val binding by lazy { ActivityDrawRouteBinding.inflate(layoutInflater) }
    private val routeSource = AppSession.selectedRoute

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
        setupActivityWindow(this)
        binding.apply {
            // The camera opens on the route's first point at zoom 14; with no points, on the map's default.
            map.mapboxMap.setCamera(CameraOptions.Builder().center(AppSession.route.firstOrNull()).zoom(14.0).build())
            // The route is read from AppSession again here, so the line follows the list as it
            // stands when the style finishes loading.
            map.mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12") {
                          // Any exception from building the line or adding its source and layer is
                          // logged under "setRoute", and the map is left without a route.
                          try {

                              val line = LineString.fromLngLats(AppSession.route)
                              it.addSource(geoJsonSource("drawing-route-source") { geometry(line) })

                              it.addLayer(
                                  lineLayer(
                                      "drawing-route", "drawing-route-source"
                                  ) {
                                      // Round joins and caps smooth the corners and both ends of
                                      // the 3.7 px red line.
                                      lineJoin(LineJoin.ROUND)
                                      lineCap(LineCap.ROUND)
                                      lineColor(Color.RED)
                                      lineWidth(3.7)
                                  }
                              )
                          } catch (e: Exception) {
                              Log.e(tag, "setRoute: ${e.message}")
                          }

            }

        }
    }
}
