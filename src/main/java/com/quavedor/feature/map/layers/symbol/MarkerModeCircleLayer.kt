/*
 * Builds a circle layer that fades and grows as the map zooms through the zoom level's parent-fade
 * range, colored per feature by its marker_mode property. Colors are read from the given Context
 * once, when the layer is built, and minZoom hides the layer before the fade begins.
 */
package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getColorCompat
import com.quavedor.common.getColorFromAttr
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import space.electra.R

class MarkerModeCircleLayer(
    layerId : String,
    sourceId: String,
    context: Context,
    zoomLevel: ZoomLevel = ZoomLevel.STREET
) : CircleLayer(layerId, sourceId) {
    init {
        // Halfway between the two zoom stops the circle has opacity 0.5 and radius 24, up from 16,
        // and blur 0.8 lets the edge fade over most of the radius. The match falls back to
        // transparent, so a feature whose marker_mode is neither mode name shows no circle.
        setProperties(
            PropertyFactory.circleOpacity(
                Expression.interpolate(
                    Expression.linear(), Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, 0f),
                    Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.circleRadius(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, 16f),
                    Expression.stop(zoomLevel.fadeEndFromParent, 32f)
                )
            ),
            PropertyFactory.circleBlur(0.8f),
            // Only incentive markers get a visible background circle
            PropertyFactory.circleColor(
                Expression.match(
                    Expression.get("marker_mode"),
                    Expression.color(context.getColorCompat(R.color.transparent)),
                    Expression.stop(
                        MarkerMode.Normal.name,
                        Expression.color(context.getColorCompat(R.color.transparent))
                    ),
                    Expression.stop(
                        MarkerMode.Incentive.name,
                        Expression.color(context.getColorFromAttr(R.attr.colorMapMarkerIncentiveBackground))
                    )
                )
            )
        )
        minZoom = zoomLevel.fadeStartFromParent
    }
}
