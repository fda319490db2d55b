// Stands in for the Mapbox Maps SDK's MapboxMap (a renderer that is not served here): it keeps the
// loaded style and the camera that the code sets.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point

class MapboxMap internal constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var style: Style? = null

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** A new style replaces the old one with its sources and layers; the callback runs on the main thread once it has loaded. */
    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        main.post {
            val loaded = Style(styleUri)
            style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
        }
    }

    @JvmOverloads
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) = loadStyleUri(style, onStyleLoaded)

    /** The loaded style, or null before one has loaded. */
    fun getStyle(): Style? = style

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.zoom ?: cameraState.zoom,
            cameraOptions.bearing ?: cameraState.bearing,
            cameraOptions.pitch ?: cameraState.pitch
        )
    }
}
