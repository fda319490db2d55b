package listeners

import android.app.Activity
import android.content.DialogInterface

/** 1: the name dialog cancelled with back: without a name there are no trackers, so the screen closes. */
class CancelListener(private val activity: Activity, private val index: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        activity.finish()
    }
}
