/*
 * Shows the caller ID permission explanation in a dialog built from its view binding and passes
 * the user's choice to a listener. Each button dismisses the dialog before calling the listener.
 */
package com.calrevex.tracker.numbertracker.utils

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.databinding.DialogPermissionBinding

/** Explains why the caller ID permissions are needed; Allow and Skip close it and tell the listener. */
object PermissionDialog {
    interface DialogClickListener {
        fun onAllow()
        fun onSkip()
    }

    fun showDialog(activity: Activity, listener: DialogClickListener) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogPermissionBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // The texts are set in code, over whatever the layout holds.
        binding.textView3.text = activity.getString(R.string.txt_caller_id_permission_msg)
        binding.tvAllow.text = activity.getString(R.string.txt_allow)
        binding.tvSkip.text = activity.getString(R.string.txt_skip)
        binding.tvAllow.setOnClickListener {
            dialog.dismiss()
            listener.onAllow()
        }
        binding.tvSkip.setOnClickListener {
            dialog.dismiss()
            listener.onSkip()
        }
        // The dialog keeps the default cancelable setting, so Back closes it without calling
        // onAllow or onSkip.
        dialog.show()
    }
}
