/*
 * Builds a symbol layer for the selected vehicle's image, sized over the SYSTEM zoom level's
 * parent-fade range, anchored at its bottom and allowed to overlap other symbols.
 */
package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

class SelectedVehicleSymbolLayer(
    layerId : String,
    sourceId: String
) : SymbolLayer(layerId, sourceId) {
    init {
        val zoomLevel = ZoomLevel.SYSTEM
        // Icon offset is scaled by icon size, so the 3-pixel downward shift becomes 1.5 at the
        // first stop, where size is 0.5.
        setProperties(
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconImage("{vehicle-selected-image}"),
            PropertyFactory.iconSize(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, 0.5f),
                    Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.iconOffset(arrayOf(0f, 3f)),
            PropertyFactory.iconAnchor("bottom")
        )
        minZoom = zoomLevel.fadeStartFromParent
    }
}
