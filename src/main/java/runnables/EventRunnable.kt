package runnables

import android.app.Activity
import com.calrevex.tracker.numbertracker.utils.showToast
import events.TrackerEvent

/** 4: a tracker event's message shown on the tracker screen. */
class EventRunnable(private val message: String?, private val activity: Activity, private val event: TrackerEvent, private val index: Int) : Runnable {
    override fun run() {
        if (!message.isNullOrEmpty()) {
            activity.showToast(message)
        }
    }
}
