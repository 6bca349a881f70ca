/*
 * Builds a Mapbox fill layer in the given color that fades in with zoom, using the same SYSTEM
 * stops as the line and border layers so all three appear together.
 */
package com.quavedor.feature.map.lines

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.layers.FillLayer

class FadingFillLayer(layerId: String, sourceId: String, color: Int) :
        FillLayer(layerId, sourceId) {
  init {
    val zoomLevel = ZoomLevel.SYSTEM
    // Opacity is 0 at fadeStartFromParent, 1 at fadeEndFromParent and linear in between; beyond
    // the last stop it stays at 1.
    setProperties(
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor(color),
            com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity(
                    com.mapbox.mapboxsdk.style.expressions.Expression.interpolate(
                            com.mapbox.mapboxsdk.style.expressions.Expression.linear(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.zoom(),
                            com.mapbox.mapboxsdk.style.expressions.Expression.stop(zoomLevel.fadeStartFromParent, 0f),
                            com.mapbox.mapboxsdk.style.expressions.Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                    )
            )
    )
    // This matches the zero-opacity stop, so the layer is skipped below the zoom where it would be
    // invisible anyway.
    minZoom = zoomLevel.fadeStartFromParent
  }
}
