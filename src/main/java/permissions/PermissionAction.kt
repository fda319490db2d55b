package permissions

import android.view.View
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.calrevex.tracker.numbertracker.utils.AppUtils

/** 8: the settings dialog's button asks for the notification permission again. */
class PermissionAction(private val activity: PhoneTrackerActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.requestPermissionLauncher.launch(AppUtils.permissions[0])
    }
}
