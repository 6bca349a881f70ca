/*
 * Consecutive route segments with their lengths and the summed total length.
 */
package com.quavedor.feature.map.rental.status

internal data class RouteSegments(
    val segmentsWithLengths: List<Segment>,
    val totalLength: Double,
)
