/*
 * Shifts a ZoomLevel's fade thresholds by a fixed offset: SYSTEM with offset 1 gives
 * fadeStartOffset 9 and fadeEndOffset 9.5.
 */
package com.quavedor.feature.map.annotations

class ZoomLevelOffset(private val mapboxZoomLevel: ZoomLevel, private val offset: Float) {

    val fadeEndOffset
        get() = mapboxZoomLevel.fadeEndFromParent + offset

    val childFadeEndOffset
        get() = mapboxZoomLevel.fadeEndToChild + offset

    val fadeStartOffset
        get() = mapboxZoomLevel.fadeStartFromParent + offset

    val childFadeStartOffset
        get() = mapboxZoomLevel.fadeStartToChild + offset

}
