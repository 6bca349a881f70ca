/*
 * Adds a directions GeoJSON source and the route line layers built for it to a map style, asking
 * addLayersAbove to place them above RentalOverlay's geofence line layer.
 */
package com.quavedor.feature.map.annotations

import com.quavedor.common.geo.addLayersAbove
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

class DirectionsOverlay(private val walkingLayersProvider: RouteLineLayers) : MapStyleInitializer {

    val directionsSource = GeoJsonSource("map-directions-source")

    override fun initializeStyle(style: Style) {
        style.addSource(directionsSource)

        val layers = walkingLayersProvider.getLayers("map-directions-layer", "map-directions-source")
        addLayersAbove(style, RentalOverlay.geofenceId, layers)

    }

    /**
     * Uses the same layer prefix as initializeStyle, so these are the ids of the layers it added.
     */
    val directionsLayerIds get() =
            walkingLayersProvider.getLayerIds("map-directions-layer")
}
