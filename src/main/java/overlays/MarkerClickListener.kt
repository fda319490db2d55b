package overlays

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** A tapped marker on the be-located map (index 17) is centred on the map. */
class MarkerClickListener(private val index: Int) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        mapView.controller.animateTo(marker.position)
        return true
    }
}
