/*
 * Builds the circle behind vehicle markers with the SYSTEM zoom level: it fades in over the
 * parent-fade range, and its radius grows between two dimension resources over the child-fade
 * range. The fill comes from each feature's marker_mode and optional marker_color, with theme
 * colors read from the Context once. minZoom and maxZoom limit drawing to zooms from the start of
 * the parent fade to the end of the child fade.
 */
package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getColorFromAttr
import com.quavedor.common.getFloatValue
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import space.electra.R

class VehicleMarkerCircleLayer(
    context: Context,
    layerId : String,
    sourceId: String
) : CircleLayer(layerId, sourceId) {
    init {
        val zoomLevel = ZoomLevel.SYSTEM
        // Outside each pair of stops the value is held at the nearer end; for example, the radius
        // stays at the small dimension below fadeStartToChild. Inside the Normal branch, has is
        // turned into the string "true" or "false" so that match can compare it.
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
                    Expression.stop(
                        zoomLevel.fadeStartToChild, context.resources.getFloatValue(R.dimen.small_vehicle_marker_radius)
                    ),
                    Expression.stop(
                        zoomLevel.fadeEndToChild, context.resources.getFloatValue(R.dimen.big_vehicle_marker_radius)
                    )
                )
            ),
            // Normal markers use their own "marker_color" when present, else the themed background
            PropertyFactory.circleColor(
                Expression.match(
                    Expression.get("marker_mode"),
                    Expression.color(context.getColorFromAttr(R.attr.colorMapMarkerBackground)),
                    Expression.stop(
                        MarkerMode.Normal.name,
                        Expression.match(
                            Expression.toString(Expression.has("marker_color")),
                            Expression.color(context.getColorFromAttr(R.attr.colorMapMarkerBackground)),
                            Expression.stop(
                                "true",
                                Expression.toColor(Expression.get("marker_color"))
                            )
                        )
                    ),
                    Expression.stop(
                        MarkerMode.Incentive.name,
                        Expression.color(context.getColorFromAttr(R.attr.colorMapMarkerIncentiveBackground))
                    )
                )
            )
        )
        // Mapbox treats maxZoom as exclusive, so the circle is gone from fadeEndToChild upward,
        // exactly where its radius reaches the big dimension.
        maxZoom = zoomLevel.fadeEndToChild
        minZoom = zoomLevel.fadeStartFromParent
    }
}
