package listeners

import android.content.Context
import android.util.Log
import helpers.PrefsHelper
import org.greenrobot.eventbus.EventBus

/**
 * The answer to a sent acceptance (index 17): once the push endpoint took it, the tracking list
 * (the JSON of TrackedDevice) is stored under "TrackingDeviceARNList" and an open be-located
 * screen is told to refresh. A failed send stores nothing.
 */
class ReceiverCallback(private val index: Int, private val listJson: String, private val context: Context) :
    (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        if (!sent) {
            Log.e("ReceiverCallback", "acceptance not sent; tracking list unchanged")
            return
        }
        PrefsHelper.putString(context, "TrackingDeviceARNList", listJson)
        EventBus.getDefault().post("device_added")
    }
}
