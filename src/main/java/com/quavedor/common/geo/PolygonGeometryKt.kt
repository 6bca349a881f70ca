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

// The argument forms, for zones whose polygon may be missing: no polygon holds no point and is
// as far as a polygon without an outer ring.
@JvmName("polygonHolds") fun isInPolygon(polygon: Polygon?, point: Point): Boolean = polygon?.isInPolygon(point) ?: false
@JvmName("distanceToRingOf") fun distanceToOuterRing(polygon: Polygon?, point: Point): Double = polygon?.distanceToOuterRing(point) ?: Double.MAX_VALUE
