package listeners

import android.app.Dialog
import android.view.View
import com.calrevex.tracker.numbertracker.activities.UserProfileActivity

/** The confirm dialog's Yes (sign out, delete account or remove data): the user's data and sign-in are cleared. */
class DeleteAction(private val dialog: Dialog, private val action: String, private val activity: UserProfileActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.clearUserDataAndSignOut()
    }
}
