/*
 * Immutable snapshot of a paused rental's vehicle for the pause sheet. As a data class, its
 * equality lets the presenter drop repeated snapshots. The address stays null until geocoding
 * supplies one.
 */
package com.quavedor.feature.map.rental.views.pause

import com.quavedor.licenseplate.LicensePlate
import app.rental.config.VehicleModel
import app.rental2.RentalStatus
import org.threeten.bp.Duration

data class PauseRentalVehicleDetails(val vehicleId: String,
                                     val address: String?,
                                     val licensePlate: LicensePlate?,
                                     val rangeInMeters: Int?,
                                     val activeTimeDuration: Duration,
                                     val measureMillisTime: Long,
                                     val vehicleDrawableIdentifier: String?) {

    companion object {
        /**
         * Copies fields from the rental status, and a null vehicle id becomes an empty string.
         * systemMillis is kept next to duration, and the two are handed together to the sheet's
         * pause timer.
         */
        fun create(rentalStatusLocalTime: RentalStatus, vehicleModel: VehicleModel?, address: String? = null): PauseRentalVehicleDetails = PauseRentalVehicleDetails(
                vehicleId = rentalStatusLocalTime.vehicle.id.orEmpty(),
                address = address,
                licensePlate = rentalStatusLocalTime.vehicle.toLicensePlate(),
                rangeInMeters = rentalStatusLocalTime.vehicle.rangeInMeters,
                activeTimeDuration = rentalStatusLocalTime.duration,
                measureMillisTime = rentalStatusLocalTime.systemMillis,
                vehicleDrawableIdentifier = vehicleModel?.imageKey
        )
    }
}
