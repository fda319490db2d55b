// Stands in for the Mapbox Maps SDK's point annotations (the SDK is a renderer that is not served
// here): a manager keeps the markers the code creates, updates and deletes.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    internal var point: Point? = null
    internal var iconImageBitmap: Bitmap? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap) = apply { iconImageBitmap = iconImage }
}

class PointAnnotation internal constructor(val id: Long, var point: Point, var iconImageBitmap: Bitmap?)

class PointAnnotationManager internal constructor() {
    private var nextId = 0L
    private val kept = ArrayList<PointAnnotation>()

    val annotations: List<PointAnnotation>
        get() = kept

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val point = requireNotNull(option.point) { "point is required" }
        return PointAnnotation(nextId++, point, option.iconImageBitmap).also { kept.add(it) }
    }

    fun update(annotation: PointAnnotation) {
        val index = kept.indexOfFirst { it.id == annotation.id }
        if (index >= 0) kept[index] = annotation
    }

    fun delete(annotation: PointAnnotation) {
        kept.removeAll { it.id == annotation.id }
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
