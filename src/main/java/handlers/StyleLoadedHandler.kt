package handlers

import android.app.Activity
import android.graphics.Color
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import org.slf4j.helpers.TrackerHelper
import session.AppSession

/**
 * Index 4, the history details map: once the style has loaded, the selected contact's history is
 * drawn as a red line, as the history map screen draws it.
 */
class StyleLoadedHandler(private val activity: Activity, private val index: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val contact = AppSession.selectedContact ?: return
        val points = TrackerHelper.historyPoints(contact.id).map { Point.fromLngLat(it.long, it.lat) }
        if (points.isEmpty()) return
        style.addSource(geoJsonSource("tracker-history-source") { geometry(LineString.fromLngLats(points)) })
        style.addLayer(lineLayer("tracker-history", "tracker-history-source") {
            lineJoin(LineJoin.ROUND)
            lineCap(LineCap.ROUND)
            lineColor(Color.RED)
            lineWidth(3.7)
        })
    }
}
