/*
 * Runs after a tracker is saved. It stores the tracker in TrackerHelper's Realm list as a
 * TrackedDevice (user name, code, FCM token), then refreshes the screen's list and shows a toast
 * with the code. When the coordinates parse, it also moves the map there.
 */
package results

import com.amplifyframework.datastore.generated.model.NumberLocatorTracker
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.calrevex.tracker.numbertracker.utils.showToast
import models.TrackedDevice
import org.osmdroid.util.GeoPoint
import org.slf4j.helpers.TrackerHelper

/** 6: a tracker saved: it joins the list, and the map moves to its position with a marker. */
class SaveResultHandler(private val activity: PhoneTrackerActivity, private val index: Int) : (NumberLocatorTracker) -> Unit {
    override fun invoke(tracker: NumberLocatorTracker) {
        TrackerHelper.addTrackedDevice(TrackedDevice(tracker.userName, tracker.id, tracker.fcmToken))
        activity.refreshList()
        activity.showToast(activity.getString(R.string.txt_tracker_added, tracker.id))
        // The coordinates are strings, so a null or unparsable one such as "" or "abc" gives null
        // and the map stays where it is.
        val latitude = tracker.latitude?.toDoubleOrNull()
        val longitude = tracker.longitude?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            activity.moveMapTo(GeoPoint(latitude, longitude))
        }
    }
}
