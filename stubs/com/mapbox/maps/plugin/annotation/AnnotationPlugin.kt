// Stands in for the Mapbox Maps SDK's annotation plugin (the SDK is a renderer that is not served
// here): it keeps the annotation managers created on a MapView.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
    /** Stand-in only, for reading what was drawn: the managers created, oldest first. */
    val pointAnnotationManagers: List<PointAnnotationManager>
        get() = managers

    internal val managers = ArrayList<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
