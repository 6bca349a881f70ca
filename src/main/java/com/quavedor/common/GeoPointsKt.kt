/*
 * Geometry helpers for Mapbox coordinates: projecting a point onto a segment, building square
 * bounds around a point, accuracy-based containment and linear interpolation, plus Location
 * conversions and Java-named wrappers.
 */
package com.quavedor.common

import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import kotlin.math.max
import kotlin.math.min

fun LatLng.closestPointBetween(a: LatLng, b: LatLng): LatLng {
    // Equal endpoints leave no direction to project along, so a is returned directly.
    if (a == b) return a


    val AB = LineSegment(a, b)
    val AP = LineSegment(a, this)
    val angle = AB.dot(AP) / AB.dot(AB)


    // interpolate clamps the ratio to [0,1], so projections past either end land exactly on a or
    // b.
    return a.interpolate(b, angle)
}

fun LatLng.concentricSquare(meters: Double): LatLngBounds {
    // Degrees per meter are derived from the distance of one degree of longitude
    val oneDegree = meters / distanceTo(LatLng(latitude, longitude + 1, altitude))
    // For example, meters=1000 where one degree of longitude measures 100000 m gives 0.01°, so
    // each corner sits 0.005° from the centre on both axes.
    val halfSideDegrees = oneDegree / 2

    val swLatLng = LatLng(latitude - halfSideDegrees, longitude - halfSideDegrees)
    val neLatLng = LatLng(latitude + halfSideDegrees, longitude + halfSideDegrees)

    return LatLngBounds.from(neLatLng.latitude, neLatLng.longitude, swLatLng.latitude, swLatLng.longitude)
}

fun Location.containsPoint(
    point: LatLng,
    withinAccuracyClampedTo: ClosedRange<Float>
): Boolean {
    // The accuracy radius is clamped into the range before comparing; for example, accuracy 80
    // with range 5..50 accepts points up to 50 m away.
    return toLatLng().distanceTo(point) <= withinAccuracyClampedTo.clamp(this.accuracy).toDouble()
}


private fun interpolateValue(a: Double, b: Double, amount: Double): Double {
    require(!amount.isNaN()) { "Ratio can't be NaN" }
    // Clamping keeps results between a and b, while a NaN amount fails require with
    // IllegalArgumentException.
    val clampedAmount = min(max(amount, 0.0), 1.0)

    return a + (b - a) * clampedAmount
}


/**
 * Interpolates between this position and [other] based on the [fraction].
 *
 * @return the new interpolated position
 */
fun LatLng.interpolate(other: LatLng, fraction: Double): LatLng =
    LatLng(
        interpolateValue(latitude, other.latitude, fraction),
        interpolateValue(longitude, other.longitude, fraction)
    )

fun Location.toLatLng() = LatLng(latitude, longitude, altitude)

fun Location.toPoint() = Point.fromLngLat(longitude, latitude, altitude)

/**
 * Without JvmName, these wrappers would share a JVM signature with the matching extensions in this
 * file and clash.
 */
@JvmName("closestPointOnSegment")
fun closestPointBetween(origin: LatLng, a: LatLng, b: LatLng): LatLng = origin.closestPointBetween(a, b)

@JvmName("interpolateBetween")
fun interpolate(start: LatLng, end: LatLng, currPosInSegment: Double): LatLng = start.interpolate(end, currPosInSegment)
