/*
 * Contract for overlays that add their sources and layers to a Style.
 */
package com.quavedor.feature.map.annotations

import com.mapbox.mapboxsdk.maps.Style

interface MapStyleInitializer {
    fun initializeStyle(style: Style)
}
