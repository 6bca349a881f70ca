package com.quavedor.data.hub.model

import com.mapbox.geojson.Point

/**
 * Read-only hub shape: a Long id plus an optional name and an optional map point.
 */
interface Hub {
    val id: Long
    val name: String?
    val position: Point?
}
