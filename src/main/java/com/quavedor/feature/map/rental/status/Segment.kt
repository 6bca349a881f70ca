/*
 * One straight route piece between two points, with its precomputed length.
 */
package com.quavedor.feature.map.rental.status

import com.mapbox.mapboxsdk.geometry.LatLng

internal data class Segment(val start: LatLng, val end: LatLng, val length: Double)
