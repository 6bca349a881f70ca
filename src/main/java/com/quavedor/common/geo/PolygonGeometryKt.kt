package com.quavedor.common.geo

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfClassification
import com.mapbox.turf.TurfJoins
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc

fun Polygon.isInPolygon(point: Point): Boolean = TurfJoins.inside(point, this)

/**
 * Measures to the nearest outer-ring vertex, not the nearest edge; with no outer ring it returns
 * Double.MAX_VALUE.
 */
fun Polygon.distanceToOuterRing(point: Point): Double = outer()?.coordinates()?.let {
    val nearestPoint = TurfClassification.nearestPoint(point, it)
    TurfMeasurement.distance(nearestPoint, point, "meters")
} ?: Double.MAX_VALUE

/**
 * Snaps onto ring segments, so the result may fall between vertices; null without an outer ring.
 */
fun Polygon.nearestPointOnOuterRing(point: Point): Point? = outer()?.coordinates()?.let {
    TurfMisc.nearestPointOnLine(point, it).geometry() as Point
}
