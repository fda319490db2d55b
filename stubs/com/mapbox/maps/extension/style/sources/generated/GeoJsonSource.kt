// Stands in for the Mapbox Maps SDK's GeoJsonSource and its geoJsonSource DSL (the SDK is a
// renderer that is not served here): keeps the GeoJSON data the code sets, readable as `data`.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.GeoJson
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    private var geoJson: GeoJson? = builder.geoJson

    /** The source's data as GeoJSON text. */
    val data: String?
        get() = geoJson?.toJson()

    override fun getType() = "geojson"

    fun feature(value: Feature, dataId: String = ""): GeoJsonSource = apply { geoJson = value }

    fun geometry(value: Geometry, dataId: String = ""): GeoJsonSource = apply { geoJson = value }

    class Builder(val sourceId: String) {
        internal var geoJson: GeoJson? = null

        fun feature(value: Feature, dataId: String = ""): Builder = apply { geoJson = value }

        fun geometry(value: Geometry, dataId: String = ""): Builder = apply { geoJson = value }

        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
