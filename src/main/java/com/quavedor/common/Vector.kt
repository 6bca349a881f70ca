package com.quavedor.common

import com.mapbox.mapboxsdk.geometry.LatLng

private data class Vector(val x: Double, val y: Double) {

    /**
     * Components are differences taken as "to" minus "from".
     */
    constructor(from: LatLng, to: LatLng) : this(to.d() - from.d(), to.c() - from.c())

    infix fun dot(other: Vector): Double {
        return (x * other.x) + (y * other.y)
    }
}
