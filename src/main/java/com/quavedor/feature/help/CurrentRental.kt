package com.quavedor.feature.help

import com.mapbox.geojson.Point
import org.threeten.bp.c
import org.threeten.bp.s

/**
 * Built by RentalStream from the active rental's status during a rental phase.
 */
data class CurrentRental(val id: String,
                         val systemId: String,
                         val systemMillisTimeOfMeasure: Long,
                         val duration: c,
                         val startedAt: s,
                         val vehiclePosition: Point)
