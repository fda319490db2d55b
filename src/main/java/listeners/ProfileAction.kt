package listeners

import android.view.View
import com.calrevex.tracker.numbertracker.activities.UserProfileActivity

/** The profile's clicks: 0 and 1 the back arrows (screen, remove panel), 2 sign out, 3 remove all; the last two ask first. */
class ProfileAction(private val activity: UserProfileActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0, 1 -> activity.onBackPressed()
            2 -> activity.showConfirmDialog("SignOut")
            3 -> activity.showConfirmDialog("DeleteData")
        }
    }
}
