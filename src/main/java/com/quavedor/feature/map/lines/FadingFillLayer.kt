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
            com.mapbox.mapboxsdk.style.layers.c.i(color),
            com.mapbox.mapboxsdk.style.layers.c.j(
                    com.mapbox.mapboxsdk.r.a.a.k(
                            com.mapbox.mapboxsdk.r.a.a.n(),
                            com.mapbox.mapboxsdk.r.a.a.F(),
                            com.mapbox.mapboxsdk.r.a.a.y(zoomLevel.fadeStartFromParent, 0f),
                            com.mapbox.mapboxsdk.r.a.a.y(zoomLevel.fadeEndFromParent, 1f)
                    )
            )
    )
    // This is the same value as the first stop, where the value is 0f.
    h(zoomLevel.fadeStartFromParent)
  }
}
