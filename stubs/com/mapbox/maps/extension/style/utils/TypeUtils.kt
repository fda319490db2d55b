// Stands in for the Mapbox Maps SDK's style property unwrapping (the SDK is a renderer that is not
// served here).
package com.mapbox.maps.extension.style.utils

import com.mapbox.maps.StylePropertyValue
import com.mapbox.maps.StylePropertyValueKind

/** The property's constant value as T; an unset property throws, as in the SDK. */
inline fun <reified T> StylePropertyValue.unwrap(): T {
    if (kind == StylePropertyValueKind.UNDEFINED) {
        throw UnsupportedOperationException("Property is undefined")
    }
    return value as T
}
