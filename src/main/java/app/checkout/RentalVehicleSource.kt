/*
 * Turns each rental activity emission into the vehicle that activity refers to, wrapped in an
 * Optional. States without a vehicle become None.
 */
package app.checkout

import f.c.t0.vehicle.model.VehicleMinimal
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import io.reactivex.Observable

internal class RentalVehicleSource(
    activityController: ActivityController,
) {
    /**
     * One Optional is emitted per activity emission, with no deduplication, so the same vehicle
     * may repeat.
     */
    private val rentalVehicle: Observable<Optional<VehicleMinimal>> =
        activityController.activityObservable.map { activity ->
            activity.toRentalVehicle().toOptional()
        }

    fun getRentalVehicle(): Observable<Optional<VehicleMinimal>> = rentalVehicle

    /**
     * Idle, instant-rental starting, starting reservation and hub selected carry no vehicle. Ended
     * rentals and reservations take the vehicle from their rental or reservation.
     */
    private fun RentalActivity.toRentalVehicle(): VehicleMinimal? {
        return when (this) {
            RentalActivity.IdleState -> null
            is RentalActivity.InstantRentalStarting -> null
            is RentalActivity.StartingReservation -> null
            is RentalActivity.VehicleSelected -> vehicle
            is RentalActivity.HubSelected -> null
            is RentalActivity.StartingDirectRental -> vehicle
            is RentalActivity.RentalEnded -> rental.vehicle
            is RentalActivity.ReservationState -> currentReservation.vehicle
            is RentalActivity.RentalPhase -> rental.vehicle
        }
    }
}
