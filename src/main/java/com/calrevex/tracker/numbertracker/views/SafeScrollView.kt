/*
 * A ScrollView whose size-change handling logs and swallows an IllegalArgumentException thrown by
 * the framework, so that exception does not propagate out of the resize.
 */
package com.calrevex.tracker.numbertracker.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ScrollView

class SafeScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: IllegalArgumentException) {
            Log.e("SafeScrollView", "onSizeChanged: caught IllegalArgumentException from ScrollView", e)
            // ignore
        }
    }
}
