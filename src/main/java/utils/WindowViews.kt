package utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The SOS screen's window: the screen stays on while it is shown. */
fun Activity.setupWindow() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
