package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/** 9: the settings dialog's button opens this app's settings page, where the permission is turned on. */
class SettingsAction(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
