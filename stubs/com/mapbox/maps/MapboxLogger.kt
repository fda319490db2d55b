// Stands in for the Mapbox Maps SDK's MapboxLogger (the SDK is a renderer that is not served
// here): writes to the Android log.
package com.mapbox.maps

import android.util.Log

object MapboxLogger {
    @JvmStatic
    fun logW(tag: String, message: String) {
        Log.w(tag, message)
    }
}
