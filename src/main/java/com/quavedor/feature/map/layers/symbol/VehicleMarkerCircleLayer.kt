package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getColorFromAttr
import com.quavedor.common.getFloatValue
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import space.electra.R

/**
 * Always uses ZoomLevel.SYSTEM. The first ramp uses the FromParent stops. The radius ramp uses the
 * ToChild stops and runs from the small to the big vehicle marker radius dimension.
 */
class VehicleMarkerCircleLayer(
    context: Context,
    layerId : String,
    sourceId: String
) : CircleLayer(layerId, sourceId) {
    init {
        val zoomLevel = ZoomLevel.SYSTEM
        // marker_mode keys are MarkerMode constant names, so feature data must match them exactly.
        // A Normal marker's marker_color test compares against the string "true".
        i(
            PropertyFactory.d(
                Expression.k(
                    Expression.n(), Expression.F(),
                    Expression.y(zoomLevel.fadeStartFromParent, 0f),
                    Expression.y(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.f(
                Expression.k(
                    Expression.n(),
                    Expression.F(),
                    Expression.y(
                        zoomLevel.fadeStartToChild, context.resources.getFloatValue(R.dimen.small_vehicle_marker_radius)
                    ),
                    Expression.y(
                        zoomLevel.fadeEndToChild, context.resources.getFloatValue(R.dimen.big_vehicle_marker_radius)
                    )
                )
            ),
            // Normal markers use their own "marker_color" when present, else the themed background
            PropertyFactory.c(
                Expression.t(
                    Expression.g("marker_mode"),
                    Expression.b(context.getColorFromAttr(R.attr.colorMapMarkerBackground)),
                    Expression.y(
                        MarkerMode.Normal.name,
                        Expression.t(
                            Expression.D(Expression.i("marker_color")),
                            Expression.b(context.getColorFromAttr(R.attr.colorMapMarkerBackground)),
                            Expression.y(
                                "true",
                                Expression.B(Expression.g("marker_color"))
                            )
                        )
                    ),
                    Expression.y(
                        MarkerMode.Incentive.name,
                        Expression.b(context.getColorFromAttr(R.attr.colorMapMarkerIncentiveBackground))
                    )
                )
            )
        )
        // These pass the same fadeEndToChild and fadeStartFromParent values used as ramp stops
        // above, so editing ZoomLevel.SYSTEM shifts them all together.
        g(zoomLevel.fadeEndToChild)
        h(zoomLevel.fadeStartFromParent)
    }
}
