/*
 * Flattens rental details into a screen model that holds the required trip fields as non-null
 * values, with optional geocoded addresses and vehicle model.
 */
package com.quavedor.feature.trips.tripdetails

import com.quavedor.common.model.Money
import com.quavedor.data.rentals.model.Discount
import com.quavedor.data.rentals.model.RentalDetails
import com.quavedor.licenseplate.LicensePlate
import app.rental.config.VehicleModel
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

data class TripDetailsWithAddresses(
    val id: String,
    val systemId: String,
    val duration: Duration,
    val price: Money?,
    val pricePerMinute: Money?,
    val basePrice: Money?,
    val discountBreakdown: List<Discount>?,
    val billableDuration: Duration?,
    val startedAt: ZonedDateTime,
    val startAddress: String?,
    val endAddress: String?,
    val licensePlate: LicensePlate?,
    val vehicleModel: VehicleModel?
) {
    companion object {
        /**
         * id, systemId, duration and startedAt are force-unwrapped, so a RentalDetails missing any
         * of them throws here. Inside the presenter's stream, that exception becomes an Unknown
         * change. The addresses stay null when either position is absent. The presenter attaches
         * the vehicle model later with copy rather than through this parameter.
         */
        fun fromTripDetails(
            tripDetails: RentalDetails,
            startAddress: String? = null,
            endAddress: String? = null,
            vehicleModel: VehicleModel? = null
        ) = TripDetailsWithAddresses(
            tripDetails.id!!,
            tripDetails.systemId!!,
            tripDetails.duration!!,
            tripDetails.price,
            tripDetails.pricePerMinute,
            tripDetails.basePrice,
            tripDetails.discountBreakdown,
            tripDetails.billableDuration,
            tripDetails.startedAt!!,
            startAddress,
            endAddress,
            tripDetails.getLicensePlate(),
            vehicleModel
        )
    }
}
