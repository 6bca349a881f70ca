/*
 * Finds where the map camera must point so that a location shows inside the visible area minus
 * screen padding. The padded viewport becomes a geographic polygon. If the location is already
 * inside it, the current target is kept; otherwise the target moves by the offset between the
 * location and the nearest edge point.
 */
package com.quavedor.common.geo

import android.graphics.RectF
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Projection

// Returns the camera target that brings latLng inside the padded visible region.
fun MapboxMap.calculateCameraUnobstructedLatLng(latLng: LatLng, padding: RectF): LatLng {
    val polygon = projection
        .visibleRegionPolygon(padding)

    val origin = latLng.toPoint()

    return if (polygon.isInPolygon(origin)) {
        this.cameraPosition.target

    } else {
        val origin2 = cameraPosition.target.toPoint()

        // A null result is unexpected here because origin lies outside the polygon, so it is
        // raised as an IllegalArgumentException.
        val destinationPoint = polygon.nearestPointOnOuterRing(origin)
            ?: throw IllegalArgumentException("Unexpected result - point is in polygon")

        // The current camera target is moved, not latLng itself.
        val newCenter = origin2.translate(destinationPoint.vectorBetween(origin))
        newCenter.toLatLng()
    }
}

private fun Projection.visibleRegionPolygon(padding: RectF): Polygon {
    val visibleRegion = visibleRegion
    // Screen y grows downward, so bottom corners move up and top corners move down, while left
    // corners move right and right corners move left. For example, padding.left 50 shifts both
    // left corners 50 px inward.
    val screenBottomLeft = toScreenLocation(visibleRegion.nearLeft)

    screenBottomLeft.x = screenBottomLeft.x + padding.left
    screenBottomLeft.y = screenBottomLeft.y - padding.bottom

    val screenTopLeft = toScreenLocation(visibleRegion.farLeft)

    screenTopLeft.x = screenTopLeft.x + padding.left
    screenTopLeft.y = screenTopLeft.y + padding.top

    val screenTopRight = toScreenLocation(visibleRegion.farRight)

    screenTopRight.x = screenTopRight.x - padding.right
    screenTopRight.y = screenTopRight.y + padding.top

    val screenBottomRight = toScreenLocation(visibleRegion.nearRight)

    screenBottomRight.x = screenBottomRight.x - padding.right
    screenBottomRight.y = screenBottomRight.y - padding.bottom

    // The ring repeats bottom-right at its end because a GeoJSON ring must close on its start, and
    // each LatLng is rewritten in longitude-first Point order.
    return Polygon.fromLngLats(
        listOf(
            listOf(
                fromScreenLocation(screenBottomRight).let { latLngLiteral ->
                    Point.fromLngLat(latLngLiteral.longitude, latLngLiteral.latitude)
                },
                fromScreenLocation(screenTopRight).let { latLngLiteral ->
                    Point.fromLngLat(latLngLiteral.longitude, latLngLiteral.latitude)
                },
                fromScreenLocation(screenTopLeft).let { latLngLiteral ->
                    Point.fromLngLat(latLngLiteral.longitude, latLngLiteral.latitude)
                },
                fromScreenLocation(screenBottomLeft).let { latLngLiteral ->
                    Point.fromLngLat(latLngLiteral.longitude, latLngLiteral.latitude)
                },
                fromScreenLocation(screenBottomRight).let { latLngLiteral ->
                    Point.fromLngLat(latLngLiteral.longitude, latLngLiteral.latitude)
                }
            )
        )
    )
}
