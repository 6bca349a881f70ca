/*
 * Lets only the WORLD zoom level through, so selection clears only on a full zoom-out.
 */
package com.quavedor.feature.map.state

import com.quavedor.feature.map.annotations.ZoomLevel
import io.reactivex.functions.Predicate

internal object WorldZoomFilter : Predicate<ZoomLevel> {
    override fun test(t: ZoomLevel) = t == ZoomLevel.WORLD
}
