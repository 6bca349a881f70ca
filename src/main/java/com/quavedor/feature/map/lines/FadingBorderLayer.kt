/*
 * Builds a Mapbox line layer for a border whose color is given and whose width and offset come
 * from dimension resources. Its opacity rises linearly from 0 to 1 as the zoom moves from the
 * SYSTEM zoom level's fadeStartFromParent to its fadeEndFromParent, so the border fades in as the
 * user zooms in.
 */
package com.quavedor.feature.map.lines

import android.content.Context
import com.quavedor.common.getFloatValue
import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.layers.LineLayer
import space.electra.R

class FadingBorderLayer(
        context: Context,
        layerId: String,
        sourceId: String,
        lineColor: Int
) : LineLayer(layerId, sourceId) {
  init {
    val zoomLevel = ZoomLevel.SYSTEM
    // Between the two stops opacity is interpolated linearly; for example, stops at 10 and 12
    // would give opacity 0.5 at zoom 11.
    setProperties(
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor(lineColor),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity(
                    com.mapbox.mapboxsdk.style.expressions.Expression.interpolate(
                            com.mapbox.mapboxsdk.style.expressions.Expression.linear(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.zoom(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.stop(zoomLevel.fadeStartFromParent, 0f),
                            com.mapbox.mapboxsdk.style.expressions.Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                    )
            ),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth(context.resources.getFloatValue(R.dimen.system_range_border_line_width)),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOffset(context.resources.getFloatValue(R.dimen.system_range_border_line_offset))
    )
    // Below the zero-opacity stop the layer is not rendered at all, so there is no visible jump at
    // that zoom.
    minZoom = zoomLevel.fadeStartFromParent
  }
}
