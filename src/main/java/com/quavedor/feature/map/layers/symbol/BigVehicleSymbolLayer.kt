/*
 * Builds a symbol layer that draws each feature's large vehicle image and fades it in over the
 * zoom level's parent-fade range, with minZoom hiding it before that range starts.
 */
package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

internal class BigVehicleSymbolLayer(layerId : String, sourceId: String, zoomLevel: ZoomLevel = ZoomLevel.STREET) : SymbolLayer(layerId, sourceId) {
    init {
        // Opacity and size share the same two zoom stops, so halfway between them the icon is
        // drawn at opacity 0.5 and size 0.75. Overlap is allowed so icons are not dropped when
        // they collide with other symbols.
        setProperties(
            PropertyFactory.iconImage("{vehicle-big-image}"),
            PropertyFactory.iconOpacity(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, 0f),
                    Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.iconSize(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, 0.5f),
                    Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.iconAllowOverlap(true)
        )
        minZoom = zoomLevel.fadeStartFromParent
    }
}
