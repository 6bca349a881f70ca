/*
 * Turns any zoom level into an Unspecified selection, discarding the level, so the controller can
 * clear focus after a world-level zoom.
 */
package com.quavedor.feature.map.state

import com.quavedor.feature.map.annotations.MapSelection
import com.quavedor.feature.map.annotations.ZoomLevel
import io.reactivex.functions.Function

internal object NothingSelectionMapper : Function<ZoomLevel, MapSelection.Unspecified> {
    override fun apply(t: ZoomLevel) = MapSelection.Unspecified
}
