@file:JvmName("ViewExtensions")

package utils

import android.view.View
import com.calrevex.tracker.numbertracker.utils.setSafeOnClickListener

/** Debounced clicks (setSafeOnClickListener) under the names the map and SOS screens use. */
fun View.setOnClick(listener: View.OnClickListener) {
    setSafeOnClickListener { listener.onClick(it) }
}

fun View.onClick(action: (View) -> Unit) {
    setSafeOnClickListener(action)
}
