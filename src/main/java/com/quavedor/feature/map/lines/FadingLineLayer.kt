package com.quavedor.feature.map.lines

import android.content.Context
import com.quavedor.common.getFloatValue
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.layers.LineLayer
import space.electra.R

class FadingLineLayer(
        context: Context,
        layerId: String,
        sourceId: String,
        private val lineColor: Int
) : LineLayer(layerId, sourceId) {
  init {
    val zoomLevel = ZoomLevel.SYSTEM
    // These stops match FadingFillLayer and FadingBorderLayer. The width comes from a dimen
    // resource read as a float, so it can be changed per resource qualifier.
    i(
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.c0(lineColor),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.h0(
                    com.mapbox.mapboxsdk.style.expressions.Expression.k(
                            com.mapbox.mapboxsdk.style.expressions.Expression.n(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.F(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.y(zoomLevel.fadeStartFromParent, 0f),
                            com.mapbox.mapboxsdk.style.expressions.Expression.y(zoomLevel.fadeEndFromParent, 1f)
                    )
            ),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.k0(context.resources.getFloatValue(R.dimen.system_range_line_width))
    )
    // This is the same start value as the 0f stop above. Keep both in step with FadingFillLayer.
    h(zoomLevel.fadeStartFromParent)
  }
}
