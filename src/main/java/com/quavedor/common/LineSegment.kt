package com.quavedor.common

import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * The vector from start to end in degrees (longitude, latitude), for projecting a point onto a
 * segment.
 */
class LineSegment(start: LatLng, end: LatLng) {
    private val deltaLongitude = end.longitude - start.longitude
    private val deltaLatitude = end.latitude - start.latitude

    fun dot(other: LineSegment): Double =
        deltaLongitude * other.deltaLongitude + deltaLatitude * other.deltaLatitude
}
