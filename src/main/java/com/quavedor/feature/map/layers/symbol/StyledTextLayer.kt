/*
 * The properties are set after copyStyle, so the text field, offset and overlap override whatever
 * the copied layer had.
 */
package com.quavedor.feature.map.layers.symbol

import com.quavedor.common.geo.copyStyle
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

/**
 * takes over the style of an optional given symbol layer and shows the text of the given style within its zoom level
 */
class StyledTextLayer(
    layerId: String,
    sourceId: String,
    layer: SymbolLayer?,
    style: TextStyle
) : SymbolLayer(layerId, sourceId) {

    /**
     * textParam names the feature property to display, for example {system-name} for SYSTEM.
     */
    enum class TextStyle(
        val textParam: String,
        val zoomLevel: ZoomLevel,
        val allowOverlap: Boolean
    ) {

        SYSTEM("system-name", ZoomLevel.WORLD, false),
        HUB("hub-name", ZoomLevel.STREET, false)
    }

    init {
        if (layer != null) copyStyle(layer)

        val zoomLevel = style.zoomLevel

        // The layer is shown from half a zoom level before the parent fade starts until the fade
        // to child ends.
        minZoom = zoomLevel.fadeStartFromParent - 0.5f
        maxZoom = zoomLevel.fadeEndToChild

        // The text's y offset goes from 1 to 2 across the level's range, moving the label further
        // from the point as the map zooms in.
        setProperties(
            PropertyFactory.textField("{${style.textParam}}"),
            PropertyFactory.textOffset(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.range.start, zoomStopsStart),
                    Expression.stop(zoomLevel.range.endInclusive, zoomStopsEnd)
                )
            ),
            PropertyFactory.textAllowOverlap(style.allowOverlap)
        )
    }

    companion object {
        private val zoomStopsStart = arrayOf(0f, 1f)
        private val zoomStopsEnd = arrayOf(0f, 2f)
    }
}
