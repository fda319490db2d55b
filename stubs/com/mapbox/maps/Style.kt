// Stands in for the Mapbox Maps SDK's Style (a renderer that is not served here): a loaded style
// keeps its URI and the sources and layers the code adds to it, in order.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {
    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = LinkedHashMap<String, Layer>()

    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    fun styleLayerExists(layerId: String): Boolean = layers.containsKey(layerId)

    fun getStyleSourceProperty(sourceId: String, property: String): StylePropertyValue {
        val source = sources[sourceId]
        return if (source != null && property == "type") {
            StylePropertyValue(source.getType(), StylePropertyValueKind.CONSTANT)
        } else {
            StylePropertyValue(null, StylePropertyValueKind.UNDEFINED)
        }
    }

    fun removeStyleLayer(layerId: String) {
        layers.remove(layerId)
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val OUTDOORS = "mapbox://styles/mapbox/outdoors-v12"
        const val DARK = "mapbox://styles/mapbox/dark-v11"
        const val SATELLITE = "mapbox://styles/mapbox/satellite-v9"
    }
}

class StylePropertyValue(val value: Any?, val kind: StylePropertyValueKind)

enum class StylePropertyValueKind { UNDEFINED, CONSTANT, EXPRESSION, TRANSITION }

class MapboxStyleException(message: String) : RuntimeException(message)
