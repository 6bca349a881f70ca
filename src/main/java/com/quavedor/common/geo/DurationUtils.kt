/*
 * Turns the route duration into a Duration, truncating fractional seconds; null if absent.
 */
package com.quavedor.common.geo

import com.mapbox.api.directions.v5.models.DirectionsRoute

fun DirectionsRoute.durationAsDurationType(): org.threeten.bp.Duration? = duration()
    ?.toLong()
    ?.let(org.threeten.bp.Duration::ofSeconds)
