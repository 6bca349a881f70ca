/*
 * Receives the map together with its style once both are ready.
 */
package com.quavedor.common.geo

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

interface StyleCallback {

    fun onStyleReady(
        map: MapboxMap,
        style: Style
    )
}
