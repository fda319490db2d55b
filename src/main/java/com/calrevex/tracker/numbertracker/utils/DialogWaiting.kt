package com.calrevex.tracker.numbertracker.utils

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.calrevex.tracker.numbertracker.R

/** The "please wait" dialog shown while a lookup runs; one at a time. */
object DialogWaiting {
    private var dialog: Dialog? = null

    fun showDialog(activity: Activity) {
        dismissDialog()
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress)
            setCancelable(false)
            show()
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
