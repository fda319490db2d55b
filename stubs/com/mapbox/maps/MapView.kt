// Stands in for the Mapbox Maps SDK's MapView (com.mapbox.maps:android, a renderer that is not
// served here). It draws no tiles: it keeps what the code sets on the map (style, sources, layers,
// point annotations, camera) so the screens run and a test can read what they drew.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mapboxMap: MapboxMap = MapboxMap()

    internal val cameraPlugin = CameraAnimationsPlugin(mapboxMap)
    internal val annotationPlugin = AnnotationPlugin()

    /** As in v11: Kotlin calls it getMapboxMap(), Java getMapboxMapDeprecated(). */
    @Deprecated("Use mapboxMap", ReplaceWith("mapboxMap"))
    @JvmName("getMapboxMapDeprecated")
    fun getMapboxMap(): MapboxMap = mapboxMap
}
