// Stands in for the Mapbox Maps SDK's camera animations plugin (the SDK is a renderer that is not
// served here): flyTo and easeTo set the camera they end at on the map straight away.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class CameraAnimationsPlugin internal constructor(private val mapboxMap: MapboxMap) {
    fun flyTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        animatorListener: Animator.AnimatorListener? = null
    ) = mapboxMap.setCamera(cameraOptions)

    fun easeTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        animatorListener: Animator.AnimatorListener? = null
    ) = mapboxMap.setCamera(cameraOptions)
}

val MapView.camera: CameraAnimationsPlugin
    get() = cameraPlugin
