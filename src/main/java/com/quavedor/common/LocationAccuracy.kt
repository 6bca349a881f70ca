package com.quavedor.common

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * True when the target lies no farther than the range's upper bound (meters) from this fix, the
 * fix's accuracy taken off the distance.
 */
fun Location.isWithinAccuracy(target: LatLng, range: ClosedFloatingPointRange<Float>): Boolean =
    (LatLng(latitude, longitude).distanceTo(target) - accuracy).toFloat() <= range.endInclusive
