/*
 * Handles the tracker screen's permission result and its window insets in one object that holds
 * only the activity. A true result (granted) leads on to the code dialog, and the insets become
 * the view's padding.
 */
package listeners

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.calrevex.tracker.numbertracker.activities.PhoneTrackerActivity
import com.calrevex.tracker.numbertracker.utils.AppUtils
import settings.SettingsAction

/**
 * The tracker screen's notification-permission answer (granted: the code dialog; refused: the
 * settings dialog) and its system-bar padding.
 */
class ActivityCallbacks(private val activity: PhoneTrackerActivity) : ActivityResultCallback<Boolean>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.showVerificationDialog()
        } else {
            AppUtils.showSettingsDialog(activity, SettingsAction(activity, 9))
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding by the system-bar insets keeps the content clear of the status and navigation
        // bars. The insets are returned unconsumed, so child views still receive them.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }
}
