// Stands in for the Mapbox Maps SDK's style layers (com.mapbox.maps.extension.style.layers; the
// SDK is a renderer that is not served here): a layer is kept, with its properties, by the style it
// is added to.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.Style

abstract class Layer {
    abstract val layerId: String
    abstract fun getType(): String

    /** As the SDK: a second layer with the same id is refused. */
    fun bindTo(delegate: Style) {
        if (delegate.layers.containsKey(layerId)) {
            throw MapboxStyleException("Add layer failed: Layer '$layerId' already exists")
        }
        delegate.layers[layerId] = this
    }
}

fun Style.addLayer(layer: Layer) = layer.bindTo(this)

fun Style.getLayer(layerId: String): Layer? = layers[layerId]

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T
