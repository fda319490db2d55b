// Stands in for the Mapbox Maps SDK's custom source options (the SDK is a renderer that is not
// served here). The code only builds them empty; the stand-in map draws no custom tiles.
package com.mapbox.maps

class CustomGeometrySourceOptions private constructor() {
    class Builder {
        fun build() = CustomGeometrySourceOptions()
    }
}

class CustomRasterSourceOptions private constructor() {
    class Builder {
        fun build() = CustomRasterSourceOptions()
    }
}
