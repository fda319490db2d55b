/*
 * Handles the Save and Verify buttons of the tracker screen's two dialogs, with one instance per
 * button. Each public constructor fills only the field its dialog uses: nameET for the name dialog
 * and enteredId for the code dialog. The index must therefore match the constructor used, or the
 * !! reads fail.
 */
package listeners

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.calrevex.tracker.numbertracker.utils.showToast
import kotlin.jvm.internal.Ref
import prefs.PrefManager

/**
 * The tracker screen's dialog buttons. 3: the name dialog's Save keeps the name and starts the
 * tracker list. 4: the code dialog's Verify saves the tracker for a full 6-digit code.
 */
class DialogClickListener private constructor(
    private val activity: PhoneTrackerActivity,
    private val enteredId: Ref.ObjectRef<String>?,
    private val nameET: EditText?,
    private val dialog: Dialog,
    private val index: Int
) : View.OnClickListener {

    /**
     * For the code dialog. enteredId is read only at click time, so it holds whatever the code
     * boxes' watchers last joined into it.
     */
    constructor(activity: PhoneTrackerActivity, enteredId: Ref.ObjectRef<String>, dialog: Dialog, index: Int) :
        this(activity, enteredId, null, dialog, index)

    constructor(nameET: EditText, activity: PhoneTrackerActivity, dialog: Dialog, index: Int) :
        this(activity, null, nameET, dialog, index)

    override fun onClick(v: View) {
        when (index) {
            3 -> {
                // The name is trimmed, so one of only spaces counts as empty; in that case a toast
                // shows and the dialog stays open.
                val name = nameET!!.text.toString().trim()
                if (name.isEmpty()) {
                    activity.showToast(activity.getString(R.string.txt_tracker_name_empty))
                    return
                }
                PrefManager.putString(activity, "userName", name)
                activity.userName = name
                dialog.dismiss()
                activity.initTrackerSetup()
            }
            4 -> {
                val code = enteredId!!.element
                // Only the length is checked. Five entered characters keep the dialog open with a
                // toast; six or more close it and send the code.
                if (code.length < 6) {
                    activity.showToast(activity.getString(R.string.txt_tracker_code_short))
                    return
                }
                dialog.dismiss()
                activity.sendTracker(code)
            }
        }
    }
}
