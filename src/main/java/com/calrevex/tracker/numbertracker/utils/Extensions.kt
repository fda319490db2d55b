/*
 * Small helpers for View, Context and Activity: a debounced click listener, short toasts,
 * visibility toggles and a check that an activity can still show dialogs.
 */
package com.calrevex.tracker.numbertracker.utils

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast

/** A click listener that ignores clicks coming within a second of the last one it took. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // lastClickTime lives in the closure, one per listener, and 0 marks that no click has been
    // taken yet. With clicks at 5000 and 5600 ms, the second is dropped.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000) return@setOnClickListener
        lastClickTime = now
        onSafeClick(it)
    }
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastHere")
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun Activity.isActivityActive(): Boolean = !isFinishing && !isDestroyed
