/*
 * Converts point lists to and from Mapbox line strings and measures a route as consecutive
 * segments, so it can be cut at a fraction of its length for the draw animation.
 */
package com.quavedor.feature.map.rental.status

import com.quavedor.common.geo.toLatLng
import com.quavedor.common.geo.toPoint
import com.quavedor.common.interpolate
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlin.math.min

internal fun List<LatLng>.segmentsWithLengths(): RouteSegments {
    if (size < 2) return RouteSegments(emptyList(), 0.0)
    // Pairs each point with the next: [A, B, C] gives A–B and B–C, each with its distanceTo
    // length.
    return zip(drop(1)).map { (start, end) ->
        Segment(start, end, start.distanceTo(end))
    }.run {
        RouteSegments(this, sumByDouble { it.length })
    }
}

internal fun List<LatLng>.toLineString(): LineString {
    return LineString.fromLngLats(map { it.toPoint() })
}

internal fun LineString.toRoute(): List<LatLng> {
    return coordinates().map { it.toLatLng() }
}

/**
 * @param ratio from 0 to 1, larger values are treated as 1
 */
internal fun RouteSegments.until(ratio: Double): List<LatLng> {
    require(ratio >= 0) { "Ratio must not be negative, was $ratio" }
    if (ratio == 0.0 || segmentsWithLengths.isEmpty()) {
        return listOf()
    }

    // Example: lengths 100 and 300 with ratio 0.5 give 200; A–B is passed whole with 100 left, and
    // the cut lands a third of the way along the second segment.
    val travelledDistanceMeters = totalLength * min(ratio, 1.0)
    var remainingDistanceMeters = travelledDistanceMeters
    return mutableListOf(segmentsWithLengths.first().start).apply {
        segmentsWithLengths.forEach { (start, end, length) ->
            if (remainingDistanceMeters > length) {
                add(end)
                remainingDistanceMeters -= length
            } else {
                add(
                    if (length != 0.0) {
                        interpolate(
                            start, end,
                            currPosInSegment = remainingDistanceMeters / length
                        )
                    } else {
                        // A zero-length segment takes its end point, avoiding a division by zero.
                        end
                    }
                )

                return@apply
            }
        }
    }
}
