/*
 * File-private 2D vector from the longitude and latitude differences between two map points, with
 * a dot product.
 */
package com.quavedor.common

import com.mapbox.mapboxsdk.geometry.LatLng

private data class Vector(val x: Double, val y: Double) {

    constructor(from: LatLng, to: LatLng) : this(to.longitude - from.longitude, to.latitude - from.latitude)

    infix fun dot(other: Vector): Double {
        return (x * other.x) + (y * other.y)
    }
}
