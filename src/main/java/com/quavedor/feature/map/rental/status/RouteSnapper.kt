/*
 * Snaps a position onto a route: it finds the nearest point on any segment and, if that lies
 * within the tolerance, returns the route trimmed to start there; otherwise it returns null.
 */
package com.quavedor.feature.map.rental.status

import com.quavedor.common.closestPointBetween
import com.mapbox.mapboxsdk.geometry.LatLng

internal class RouteSnapper(
    private val route: List<LatLng>,
    private val tolerance: Double = 50.0,
) {

    fun snapToRoute(origin: LatLng): List<LatLng>? {
        if (route.isEmpty()) {
            return null
        }
        if (route.size == 1) {
            // A one-point route is returned whole when that point is within tolerance.
            return route.takeIf { it.first().distanceTo(origin) <= tolerance }
        }
        return findClosestPoint(points = route, origin).takeIf { (_, _, distance) ->
            distance <= tolerance
        }?.run {
            // index is the end point of the closest segment, so route [A, B, C] snapped on B–C
            // gives [snapped point, C].
            mutableListOf(closestPoint) + route.subList(index, route.size)
        }
    }

    private fun findClosestPoint(points: List<LatLng>, origin: LatLng): StartSegmentRating {
        lateinit var lastForEachLatLng: LatLng
        lateinit var closestPoint: LatLng
        var minDistance = Double.MAX_VALUE
        // snapToRoute passes two or more points, so at least one segment is compared before
        // closestPoint is read.
        var closestPointIndex = -1
        points.forEachIndexed { startSegmentIndex, eachLatLng ->
            // skip starting point
            if (startSegmentIndex > 0) {
                val currentClosestPoint = closestPointBetween(
                    origin = origin,
                    a = lastForEachLatLng,
                    b = eachLatLng
                )
                val currentDistance = currentClosestPoint.distanceTo(origin)
                // With <=, a tie goes to the later segment.
                if (currentDistance <= minDistance) {
                    minDistance = currentDistance
                    closestPoint = currentClosestPoint
                    closestPointIndex = startSegmentIndex
                }
            }
            lastForEachLatLng = eachLatLng
        }

        return StartSegmentRating(
            index = closestPointIndex,
            closestPoint = closestPoint,
            distance = minDistance
        )
    }

    private data class StartSegmentRating(
        val index: Int,
        val closestPoint: LatLng,
        val distance: Double
    )

}
