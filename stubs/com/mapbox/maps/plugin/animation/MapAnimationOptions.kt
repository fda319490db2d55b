// Stands in for the Mapbox Maps SDK's MapAnimationOptions (the SDK is a renderer that is not served
// here).
package com.mapbox.maps.plugin.animation

import android.animation.TimeInterpolator

class MapAnimationOptions private constructor(
    val owner: String?,
    val duration: Long?,
    val interpolator: TimeInterpolator?
) {
    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var interpolator: TimeInterpolator? = null

        fun owner(owner: String) = apply { this.owner = owner }
        fun duration(duration: Long) = apply { this.duration = duration }
        fun interpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }
        fun build() = MapAnimationOptions(owner, duration, interpolator)
    }

    companion object {
        inline fun mapAnimationOptions(optionsBlock: Builder.() -> Unit): MapAnimationOptions =
            Builder().apply(optionsBlock).build()
    }
}
