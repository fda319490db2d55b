package listeners

import android.view.View
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.calrevex.tracker.numbertracker.utils.AppUtils

/** The notification-permission dialog: 0 Allow asks for the permission, 1 Skip goes on to the code dialog. */
class PermissionActions(private val activity: PhoneTrackerActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> activity.requestPermissionLauncher.launch(AppUtils.permissions[0])
            1 -> activity.showVerificationDialog()
        }
    }
}
