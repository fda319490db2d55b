// Stands in for the Mapbox Maps SDK's style sources (com.mapbox.maps.extension.style.sources; the
// SDK is a renderer that is not served here): a source is kept by the style it is added to.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    abstract fun getType(): String

    /** As the SDK: a second source with the same id is refused. */
    fun bindTo(delegate: Style) {
        if (delegate.sources.containsKey(sourceId)) {
            throw MapboxStyleException("Add source failed: Source '$sourceId' already exists")
        }
        delegate.sources[sourceId] = this
    }
}

fun Style.addSource(source: Source) = source.bindTo(this)

fun Style.getSource(sourceId: String): Source? = sources[sourceId]

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? {
    val source = getSource(sourceId)
    if (source !is T) {
        MapboxLogger.logW("StyleSourcePlugin", "Given sourceId = $sourceId is not requested type in getSourceAs.")
        return null
    }
    return source
}
