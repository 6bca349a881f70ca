/*
 * Holds a display-ready snapshot of one active reservation. The companion factory builds it from a
 * ReservationStatus, an optional vehicle model and an optional address. The presenter creates
 * these snapshots, and the view group reads their fields to fill the top sheet.
 */
package com.quavedor.feature.map.rental.views.reservation

import com.quavedor.licenseplate.LicensePlate
import app.rental.config.VehicleModel
import app.rental2.ReservationStatus

data class ReservationDetails(
    val reservationId: String,
    val systemId: String,
    val vehicleId: String,
    val vehicleLicensePlate: LicensePlate?,
    val vehicleLocation: String?,
    val timeLeft: org.threeten.bp.Duration,
    val measureMillisTime: Long,
    val vehicleDrawableIdentifier: String?
) {
    companion object {
        /**
         * vehicleLocation defaults to null so the presenter can emit a first snapshot before
         * reverse geocoding finishes. A null vehicle id becomes an empty string, and a null model
         * leaves the drawable key null.
         */
        fun create(reservationStatusLocalTime: ReservationStatus,
                   vehicleModel: VehicleModel?,
                   vehicleLocation: String? = null): ReservationDetails {
            return ReservationDetails(
                reservationId = reservationStatusLocalTime.id,
                systemId = reservationStatusLocalTime.systemId,
                vehicleId = reservationStatusLocalTime.vehicle.id.orEmpty(),
                vehicleLicensePlate = reservationStatusLocalTime.vehicle.toLicensePlate(),
                vehicleLocation = vehicleLocation,
                timeLeft = reservationStatusLocalTime.expiresIn,
                measureMillisTime = reservationStatusLocalTime.systemMillis,
                vehicleDrawableIdentifier = vehicleModel?.imageKey
            )
        }
    }
}
