package listeners

import android.util.Log
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.AppConfig

/** 1: the new FCM token is kept, then the tracker with this code is sent again, now with the token. */
class TokenListener(private val index: Int, private val activity: PhoneTrackerActivity, private val id: String) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.e("TokenListener", "token: ${task.exception?.message}")
            return
        }
        AppConfig.fcmToken = task.result
        activity.sendTracker(id)
    }
}
