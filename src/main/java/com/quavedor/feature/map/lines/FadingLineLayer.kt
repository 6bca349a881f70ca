/*
 * Builds a Mapbox line layer that draws an outline in the given color, with its width taken from a
 * dimension resource. It fades in over the SYSTEM zoom range, like the fill and border layers.
 */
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
    // Unlike the border layer, no line offset is set, so this line stays centered on the geometry.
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
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth(context.resources.getFloatValue(R.dimen.system_range_line_width))
    )
    // This is kept equal to the first opacity stop; raising it above that stop would make the line
    // pop in at partial opacity.
    minZoom = zoomLevel.fadeStartFromParent
  }
}
