package listeners

import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.work_manager.MWorkManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The worker's remote-config fetch (index 9): once it completes, the notification shows the
 * config's "notification_title" and "notification_message", or the app's own texts where the
 * config has none. A failed fetch shows nothing.
 */
class RemoteConfigCompleteListener(
    private val index: Int,
    private val config: FirebaseRemoteConfig,
    private val worker: MWorkManager
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) return
        val context = worker.applicationContext
        worker.showNotification(
            config.getString("notification_title").ifEmpty { context.getString(R.string.app_name) },
            config.getString("notification_message").ifEmpty { context.getString(R.string.remote_notification_message) }
        )
    }
}
