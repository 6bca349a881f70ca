/*
 * Shows each feature's system-image as an icon within the WORLD zoom level. The icon scales from
 * 0.5 to full size between the start of the range and fadeEndToChild. It fades from opaque to
 * transparent between fadeStartToChild and fadeEndToChild. maxZoom ends the layer at that same
 * zoom, once the icon has fully faded out.
 */
package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

class SystemImageLayer(
    layerId: String,
    sourceId: String
) : SymbolLayer(layerId, sourceId) {

    init {
        val zoomLevel = ZoomLevel.WORLD
        setProperties(
            PropertyFactory.iconImage("{system-image}"),
            PropertyFactory.iconSize(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.range.start, 0.5f),
                    Expression.stop(zoomLevel.fadeEndToChild, 1f)
                )
            ),
            PropertyFactory.iconOpacity(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartToChild, 1f),
                    Expression.stop(zoomLevel.fadeEndToChild, 0f) // disappear
                )
            ),
            PropertyFactory.iconAllowOverlap(true),
        )
        // This matches the last opacity stop, so the layer is dropped exactly when the icon's
        // opacity reaches 0.
        maxZoom = zoomLevel.fadeEndToChild
    }
}
