package tasks

import android.graphics.BitmapFactory
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.TrackerHistoryDetailsActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.helpers.TrackerHelper
import session.AppSession

/**
 * The history details screen's background work (index 5, launched on the IO dispatcher): it reads
 * the selected contact's history from the store, then on the main thread puts a marker on the last
 * point and the camera there at zoom 14. The Continuation argument is the launch's own, unused here.
 */
class ActivityTask(
    private val activity: TrackerHistoryDetailsActivity,
    completion: Continuation<*>?,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contact = AppSession.selectedContact ?: return
        val last = TrackerHelper.historyPoints(contact.id).lastOrNull() ?: return
        val point = Point.fromLngLat(last.long, last.lat)
        withContext(Dispatchers.Main) {
            val mapView = activity.getBinding().mapView
            val icon = BitmapFactory.decodeResource(activity.resources, R.drawable.location_icon)
            mapView.annotations.createPointAnnotationManager()
                .create(PointAnnotationOptions().withPoint(point).withIconImage(icon))
            mapView.mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(14.0).build())
        }
    }
}
