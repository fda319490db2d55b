package utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/** Debounced clicks (setSafeOnClickListener) under the live-tracking screen's name. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    setSafeOnClickListener(onSafeClick)
}

/** The map screens draw edge to edge on a light background: dark status and navigation bar icons. */
fun setupActivityWindow(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
        isAppearanceLightStatusBars = true
        isAppearanceLightNavigationBars = true
    }
}

fun Activity.setupActivity() {
    setupActivityWindow(this)
}
