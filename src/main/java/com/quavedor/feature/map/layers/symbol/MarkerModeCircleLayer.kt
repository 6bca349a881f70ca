package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getColorCompat
import com.quavedor.common.getColorFromAttr
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import space.electra.R

/**
 * Stops come from the given ZoomLevel, default STREET. Between fadeStartFromParent and
 * fadeEndFromParent the first ramp runs 0 to 1 and the second 16 to 32.
 */
class MarkerModeCircleLayer(
    layerId : String,
    sourceId: String,
    context: Context,
    zoomLevel: ZoomLevel = ZoomLevel.STREET
) : CircleLayer(layerId, sourceId) {
    init {
        // marker_mode is matched against MarkerMode constant names, so feature data must carry
        // exactly those strings. Renaming an enum constant silently drops its markers to the
        // transparent fallback.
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
                    Expression.y(zoomLevel.fadeStartFromParent, 16f),
                    Expression.y(zoomLevel.fadeEndFromParent, 32f)
                )
            ),
            PropertyFactory.a(0.8f),
            // Only incentive markers get a visible background circle
            PropertyFactory.c(
                Expression.t(
                    Expression.g("marker_mode"),
                    Expression.b(context.getColorCompat(R.color.transparent)),
                    Expression.y(
                        MarkerMode.Normal.name,
                        Expression.b(context.getColorCompat(R.color.transparent))
                    ),
                    Expression.y(
                        MarkerMode.Incentive.name,
                        Expression.b(context.getColorFromAttr(R.attr.colorMapMarkerIncentiveBackground))
                    )
                )
            )
        )
        h(zoomLevel.fadeStartFromParent)
    }
}
