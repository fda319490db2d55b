// Stands in for the Mapbox Maps SDK's generated layers and their DSL (the SDK is a renderer that is
// not served here): each keeps its source id and the paint and layout properties the code sets.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Chained setters only record each value on the layer for its properties to read back, whereas the
 * SDK also passes a value set on an already added layer to its style.
 */
class LineLayer(override val layerId: String, val sourceId: String) : Layer() {
    var lineColorAsColorInt: Int? = null
        private set
    var lineWidth: Double? = null
        private set
    var lineCap: LineCap? = null
        private set
    var lineJoin: LineJoin? = null
        private set

    override fun getType() = "line"

    fun lineColor(lineColor: Int) = apply { lineColorAsColorInt = lineColor }
    fun lineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
    fun lineCap(lineCap: LineCap) = apply { this.lineCap = lineCap }
    fun lineJoin(lineJoin: LineJoin) = apply { this.lineJoin = lineJoin }
}

class FillLayer(override val layerId: String, val sourceId: String) : Layer() {
    var fillOpacity: Double? = null
        private set

    override fun getType() = "fill"

    fun fillOpacity(fillOpacity: Double) = apply { this.fillOpacity = fillOpacity }
}

class CircleLayer(override val layerId: String, val sourceId: String) : Layer() {
    var circleColor: String? = null
        private set
    var circleOpacity: Double? = null
        private set

    override fun getType() = "circle"

    fun circleColor(circleColor: String) = apply { this.circleColor = circleColor }
    fun circleOpacity(circleOpacity: Double) = apply { this.circleOpacity = circleOpacity }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
