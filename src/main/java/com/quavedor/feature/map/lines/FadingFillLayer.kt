package com.quavedor.feature.map.lines

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.layers.FillLayer

class FadingFillLayer(layerId: String, sourceId: String, color: Int) :
        FillLayer(layerId, sourceId) {
  init {
    val zoomLevel = ZoomLevel.SYSTEM
    // The stops go from 0f at fadeStartFromParent to 1f at fadeEndFromParent. The same
    // ZoomLevel.SYSTEM stops are used by the line and border layers, so all three follow one
    // curve.
    i(
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.i(color),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.j(
                    com.mapbox.mapboxsdk.style.expressions.Expression.k(
                            com.mapbox.mapboxsdk.style.expressions.Expression.n(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.F(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.y(zoomLevel.fadeStartFromParent, 0f),
                            com.mapbox.mapboxsdk.style.expressions.Expression.y(zoomLevel.fadeEndFromParent, 1f)
                    )
            )
    )
    // This is the same value as the first stop, where the value is 0f.
    h(zoomLevel.fadeStartFromParent)
  }
}
