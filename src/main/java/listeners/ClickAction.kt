package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calrevex.tracker.numbertracker.activities.TrackerHistoryDetailsActivity
import model.Contact
import models.TrackedDevice
import session.AppSession

/**
 * The tracker history screen's clicks: 0 the back icon and 1 "later" leave the screen; 2, a tapped
 * device, opens that device's history details (its history is kept under its code).
 */
class ClickAction(private val activity: Activity, private val index: Int) : View.OnClickListener, (TrackedDevice) -> Unit {
    override fun onClick(v: View) {
        activity.finish()
    }

    override fun invoke(device: TrackedDevice) {
        AppSession.selectedContact = Contact().apply {
            id = device.code.orEmpty()
            name = device.name
        }
        activity.startActivity(Intent(activity, TrackerHistoryDetailsActivity::class.java))
    }
}
