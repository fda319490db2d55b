package listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.view.View
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.calrevex.tracker.numbertracker.utils.showToast
import models.TrackedDevice
import org.osmdroid.util.GeoPoint
import repository.TrackerRepository

/**
 * The tracker screen's clicks (0 back, 1 exit, 9/10/11/12 the add buttons), its list callbacks
 * (3 a row tapped, 4 a row long-pressed) and its location callback (8).
 */
class TrackerActions(private val activity: PhoneTrackerActivity, private val index: Int) :
    View.OnClickListener, (Int) -> Unit, LocationListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.finish()
            9, 10, 11, 12 -> activity.checkLocationPermission()
        }
    }

    /** 3: the map moves to the tracker's last saved position. 4: the tracker's code is copied. */
    override fun invoke(position: Int) {
        val device = activity.dataList.getOrNull(position) as? TrackedDevice ?: return
        val code = device.code ?: return
        activity.selectedIndex = position
        when (index) {
            3 -> TrackerRepository.fetchTracker(code) { tracker ->
                val latitude = tracker.latitude?.toDoubleOrNull()
                val longitude = tracker.longitude?.toDoubleOrNull()
                if (latitude != null && longitude != null) {
                    activity.selectedPoint = GeoPoint(latitude, longitude)
                    activity.moveMapTo(activity.selectedPoint!!)
                }
            }
            4 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
                activity.showToast(activity.getString(R.string.txt_tracker_code_copied, code))
            }
        }
    }

    /** 8: this phone's position, saved with the next tracker code and shown on the map. */
    override fun onLocationChanged(location: Location) {
        activity.latitude = location.latitude
        activity.longitude = location.longitude
        activity.moveMapTo(GeoPoint(location.latitude, location.longitude))
    }
}
