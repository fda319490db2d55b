package listeners

import android.graphics.drawable.Drawable
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/** Puts a marker on the map at the point (one per point) and, with isFlyTo, pans the map to it. */
class MarkerTask(
    private val activity: PhoneTrackerActivity,
    private val point: GeoPoint,
    private val icon: Drawable,
    private val isFlyTo: Boolean
) : Runnable {
    override fun run() {
        val mapView = activity.binding.mapView
        if (mapView.overlays.none { it is Marker && it.position == point }) {
            val marker = Marker(mapView)
            marker.position = point
            marker.icon = icon
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            mapView.overlays.add(marker)
            mapView.invalidate()
        }
        if (isFlyTo) {
            mapView.controller.animateTo(point)
        }
    }
}
