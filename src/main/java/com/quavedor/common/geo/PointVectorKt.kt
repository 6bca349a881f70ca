/*
 * Treats points as plain longitude/latitude pairs for vector arithmetic.
 */
package com.quavedor.common.geo

import com.mapbox.geojson.Point

fun Point.translate(vector: Pair<Double, Double>): Point = Point.fromLngLat(
    longitude + vector.first,
    latitude + vector.second
)

val Point.latitude: Double get() = latitude()
val Point.longitude: Double get() = longitude()

/**
 * Points from this point to the argument: (1,2) to (4,6) gives (3,4), which translate adds back.
 */
fun Point.vectorBetween(point: Point): Pair<Double, Double> =
    Pair(point.longitude - longitude, point.latitude - latitude)
