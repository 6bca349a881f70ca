/*
 * Immutable snapshot of an ongoing rental, built by RentalStream from a RentalStatus for the help
 * screen's RentalInProgress state.
 */
package com.quavedor.feature.help

import com.mapbox.geojson.Point
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

data class CurrentRental(val id: String,
                         val systemId: String,
                         val systemMillisTimeOfMeasure: Long,
                         val duration: Duration,
                         val startedAt: ZonedDateTime,
                         val vehiclePosition: Point?)
