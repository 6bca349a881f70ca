/*
 * Draws cluster markers as a symbol layer whose icon and text color depend on each feature's
 * marker_mode property. Incentive features get the incentive icon and color, and every other value
 * falls back to the plain hub marker. The icon and the vehicles_count text grow in over one zoom
 * range, which comes from a ZoomLevelOffset built on ZoomLevel.SYSTEM with an offset of −0.5. The
 * icon fades in over a second range from the same object, and minZoom hides the layer below the
 * point where that fade begins.
 */
package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getThemeColor
import com.quavedor.feature.map.annotations.ZoomLevelOffset
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.marker.MarkerIcons
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import space.electra.R

class ClusterMarkerLayer(
    layerId: String,
    sourceId: String,
    context: Context
) : SymbolLayer(layerId, sourceId) {

    init {
        // A single offset object supplies every stop below, so the size, text and opacity ramps
        // stay aligned with each other.
        val clusterZoomLevel = ZoomLevelOffset(
            ZoomLevel.SYSTEM,
            offset = -0.5f
        )

        setProperties(
            PropertyFactory.iconImage(
                Expression.match(
                    Expression.get(MarkerMode.JSON_IDENTIFIER),
                    Expression.literal(MarkerIcons.hubMarker.name),
                    Expression.stop(MarkerMode.Incentive.name, Expression.literal(MarkerIcons.hubMarkerIncentive.name))
                )
            ),
            PropertyFactory.iconSize(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(clusterZoomLevel.childFadeStartOffset, 0.3),
                    Expression.stop(clusterZoomLevel.childFadeEndOffset, 1)
                )
            ),
            PropertyFactory.iconOpacity(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(clusterZoomLevel.fadeStartOffset, 0f),
                    Expression.stop(clusterZoomLevel.fadeEndOffset, 1f)
                )
            ),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.textField("{vehicles_count}"),
            PropertyFactory.textSize(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(clusterZoomLevel.childFadeStartOffset, 0),
                    Expression.stop(clusterZoomLevel.childFadeEndOffset, 15)
                )
            ),
            PropertyFactory.textColor(
                Expression.match(
                    Expression.get(MarkerMode.JSON_IDENTIFIER),
                    Expression.color(context.getThemeColor(R.attr.colorMapHubMarkerIcon)),
                    Expression.stop(MarkerMode.Incentive.name, Expression.color(context.getThemeColor(R.attr.colorMapHubMarkerIncentiveIcon)))
                )
            ),
            PropertyFactory.textFont(arrayOf("Open Sans Bold", "Arial Unicode MS Bold")),
            PropertyFactory.textAllowOverlap(true)
        )
        // Below this zoom the icon opacity would be 0 anyway, so the layer is cut off there.
        minZoom = clusterZoomLevel.fadeStartOffset
    }
}
