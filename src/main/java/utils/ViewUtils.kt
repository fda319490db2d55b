package utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calrevex.tracker.numbertracker.utils.AppPermissions
import com.calrevex.tracker.numbertracker.utils.AppUtils
import com.calrevex.tracker.numbertracker.utils.gone
import com.calrevex.tracker.numbertracker.utils.isActivityActive
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener
import com.calrevex.tracker.numbertracker.utils.visible

/** The be-located screen's view and permission helpers, over the app's shared ones. */
object ViewUtils {

    /** The location permissions the service needs (the first one is the one checked). */
    val locationPermissions: Array<String> get() = UiHelper.permissions

    /** The progress dialog UiHelper.showProgress shows, until it is dismissed. */
    val progressDialog: Dialog? get() = UiHelper.progressDialog

    /** The view is one a dialog looked up (Dialog.findViewById); it must be there. */
    fun setSafeOnClickListener(view: View?, onClick: (View) -> Unit) {
        view!!.setSafeOnClickListener(onClick)
    }

    fun isActivityAlive(activity: Activity): Boolean = activity.isActivityActive()

    fun hide(view: View) = view.gone()

    fun show(view: View) = view.visible()

    /** For a denied permission: Settings opens the app's system settings, then runs onSettings. */
    fun showPermissionSettingsDialog(activity: Activity, onSettings: () -> Unit) {
        AppUtils.showSettingsDialog(activity) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            onSettings()
        }
    }

    /** Asks for the notification permission (Android 13+) when it is not held. */
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, AppPermissions.notification_Permission[0]) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, AppPermissions.notification_Permission, AppPermissions.PERMISSION_REQUEST_CODE)
        }
    }
}
