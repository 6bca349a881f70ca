/*
 * Shows an incentive_bubble icon anchored at its bottom edge, starting at the given zoom level's
 * fadeStartFromParent, with STREET as the default level. As the map zooms across the parent fade
 * range, the icon's y offset grows from −3 to −14, raising the bubble. Because of map pitch
 * alignment, the icon lies flat on the map when the view is tilted.
 */
package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

class IncentiveBubbleLayer(
    layerId: String,
    sourceId: String,
    zoomLevel: ZoomLevel = ZoomLevel.STREET
) : SymbolLayer(layerId, sourceId) {

    init {
        setProperties(
            PropertyFactory.iconImage("incentive_bubble"),
            PropertyFactory.iconAnchor("bottom"),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconOffset(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, arrayOf(0.0f, -3f)),
                    Expression.stop(zoomLevel.fadeEndFromParent, arrayOf(0.0f, -14f))
                )
            ),
            PropertyFactory.iconPitchAlignment("map")
        )
        minZoom = zoomLevel.fadeStartFromParent
    }
}
