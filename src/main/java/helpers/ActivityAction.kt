package helpers

import android.location.Location
import android.view.View
import androidx.core.util.Consumer
import com.calrevex.tracker.numbertracker.activities.EmergencyActivity
import state.LastLocation

/**
 * The SOS screen's actions: 0, the back button, leaves the screen; 1, the current-position
 * answer, keeps the position as the last known one.
 */
class ActivityAction(private val activity: EmergencyActivity, private val index: Int) :
    View.OnClickListener, Consumer<Location?> {

    override fun onClick(v: View) {
        if (index == 0) activity.finish()
    }

    override fun accept(location: Location?) {
        if (index == 1 && location != null) {
            LastLocation.latitude = location.latitude
            LastLocation.longitude = location.longitude
        }
    }
}
