package listeners

import android.util.Log

/** The answer to a sent rejection (index 15): only a failed send is logged. */
class ErrorCallback(private val index: Int) : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        if (!sent) Log.e("ErrorCallback", "rejection not sent")
    }
}
