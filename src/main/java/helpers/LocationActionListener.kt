package helpers

import android.view.View
import com.calrevex.tracker.numbertracker.activities.EmergencyNotificationActivity

/** The alert screen's click handlers; 0: the location button flies back to the alert's place. */
class LocationActionListener(
    private val activity: EmergencyNotificationActivity,
    private val latitude: Double?,
    private val longitude: Double?,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            0 -> if (latitude != null && longitude != null) activity.showLocation(latitude, longitude)
        }
    }
}
