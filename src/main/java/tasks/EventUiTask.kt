package tasks

import android.app.Activity
import android.widget.Toast
import models.AlertEvent

/** UI work for an EventBus event, run on the main thread; 2: an alert's payload as a toast. */
class EventUiTask(
    private val payload: String,
    private val activity: Activity,
    private val event: AlertEvent,
    private val which: Int
) : Runnable {
    override fun run() {
        when (which) {
            2 -> Toast.makeText(activity, payload, Toast.LENGTH_SHORT).show()
        }
    }
}
