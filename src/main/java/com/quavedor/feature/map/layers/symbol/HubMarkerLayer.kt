/*
 * Draws a hub as a bubble icon with its vehicle count printed on it. The icon and text color are
 * chosen from marker_mode, with the incentive variants used only for Incentive and the plain
 * variants used otherwise. Both the icon and the text are anchored at the bottom and may overlap
 * other symbols, so every hub stays visible. The layer appears from the SYSTEM level's
 * fadeStartFromParent zoom onward.
 */
package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getThemeColor
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.marker.MarkerIcons
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import space.electra.R

class HubMarkerLayer(
    context: Context,
    layerId: String,
    sourceId: String
) : SymbolLayer(layerId, sourceId) {

    private val zoomLevel = ZoomLevel.SYSTEM

    init {
        setProperties(
            PropertyFactory.iconImage(
                Expression.match(
                    Expression.get(MarkerMode.JSON_IDENTIFIER),
                    Expression.literal(MarkerIcons.hubBubble.name),
                    Expression.stop(MarkerMode.Incentive.name, Expression.literal(MarkerIcons.hubBubbleIncentive.name))
                )
            ),
            PropertyFactory.iconOffset(arrayOf(0.0f, 3.0f)),
            PropertyFactory.iconAnchor("bottom"),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.textField("{vehicles_count}"),
            PropertyFactory.textSize(30f),
            PropertyFactory.textColor(
                Expression.match(
                    Expression.get(MarkerMode.JSON_IDENTIFIER),
                    Expression.color(context.getThemeColor(R.attr.colorMapHubMarkerIcon)),
                    Expression.stop(MarkerMode.Incentive.name, Expression.color(context.getThemeColor(R.attr.colorMapHubMarkerIncentiveIcon)))
                )
            ),
            PropertyFactory.textOffset(arrayOf(0f, -23f)),
            PropertyFactory.textAnchor("bottom"),
            PropertyFactory.textFont(arrayOf("Open Sans Bold", "Arial Unicode MS Bold")),
            PropertyFactory.textAllowOverlap(true)
        )

        minZoom = zoomLevel.fadeStartFromParent
    }
}
