/*
 * Holds the caller ID switch's click logic as a function object that takes the clicked View and
 * ignores it. It reads and sets the switch through the activity's binding and calls back into the
 * activity for the overlay dialog and for strings. It stores CALLER_ID only on the paths where the
 * feature ends up enabled with all permissions held, or where it is turned off.
 */
package com.calrevex.tracker.numbertracker.activities

import android.provider.Settings
import android.view.View
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.constants.Constants
import com.calrevex.tracker.numbertracker.database.SharedPreferencesClass
import com.calrevex.tracker.numbertracker.databinding.ActivityCallerIdBinding
import com.calrevex.tracker.numbertracker.utils.AppPermissions
import com.calrevex.tracker.numbertracker.utils.showToast

internal class CallerIdSwitchHandler(private val binding: ActivityCallerIdBinding, private val activity: CallerIDActivity) : (View) -> Unit {
    /**
     * Expects the switch to have toggled already, as a click does, so isChecked is the requested
     * state.
     */
    override fun invoke(v: View) {
            if (!Constants.isCallerIdSubscribed()) {
                binding.switchCallerId.isChecked = false
                showToast(activity, "Purchase plan to activate.")
            } else {
                if (binding.switchCallerId.isChecked) {
                    if (!Settings.canDrawOverlays(activity)) {
                        binding.switchCallerId.isChecked = false
                        activity.showAppearOnTopDialog()
                    } else {
                        // The helper's result becomes the switch state, but the stored choice is
                        // written only when all caller ID permissions are held.
                        binding.switchCallerId.isChecked = AppPermissions.checkPermissionsForCallerID(activity)
                        if (AppPermissions.hasPermissions(activity, AppPermissions.callerIDPermissions)) {
                            binding.tvEnableCallerId.text =
                                activity.getString(R.string.disable_caller_id)
                            SharedPreferencesClass.editBooleanPreferences(
                                SharedPreferencesClass.CALLER_ID,
                                binding.switchCallerId.isChecked,
                                activity
                            )
                        } else {
                            binding.switchCallerId.isChecked = false
                        }
                    }
                } else {
                    binding.tvEnableCallerId.text = activity.getString(R.string.enable_caller_id)
                    SharedPreferencesClass.editBooleanPreferences(
                        SharedPreferencesClass.CALLER_ID,
                        binding.switchCallerId.isChecked,
                        activity
                    )
                }
            }
    }
}
