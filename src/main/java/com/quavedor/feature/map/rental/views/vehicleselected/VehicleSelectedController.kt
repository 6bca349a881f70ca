/*
 * Turns the current rental activity and the user's login state into a stream of vehicle-condition
 * results for the selected vehicle or hub. The two inputs are combined, reduced by selectionFor to
 * a private SelectionResult, deduplicated, and switched to a repository lookup for each result.
 * The hot stream is connected when the controller is built, so lookups run even with no subscriber
 * and late subscribers get the latest result.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import f.c.t0.provider.VehicleRepository
import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.data.rental.model.RentalIdentifier
import com.quavedor.session.UserSessionStateRepository
import io.reactivex.Observable

class VehicleSelectedController(
    private val vehicleController: VehicleRepository,
    userSessionStateRepository: UserSessionStateRepository,
    activityController: ActivityController
) {

    /**
     * Replays the last VehicleSelection to each new subscriber. switchMap drops the previous
     * lookup whenever the selection changes, and lookup errors are logged and turned into Empty so
     * they do not end this stream.
     */
    val selections: Observable<VehicleSelection> =
        io.reactivex.rxkotlin.Observables.combineLatest(
            activityController.activityObservable,
            userSessionStateRepository.observeUserLoggedIn()
        )
            .map { (activity, isUserLoggedIn) ->
                if (isUserLoggedIn) {
                    selectionFor(activity)
                } else {
                    // A logged-out user gets Empty whatever the activity, so no lookup runs.
                    SelectionResult.Empty
                }
            }
            .distinctUntilChanged()
            .switchMap { conditionsFor ->
                when (conditionsFor) {
                    is SelectionResult.SingleVehicle -> {
                        // Data-class equality in SelectionResult lets repeated activities that map
                        // to the same id skip a new lookup. Until the conditions arrive,
                        // subscribers see Failure first.
                        vehicleController
                            .getVehicleConditions(conditionsFor.vehicleId.orEmpty())
                            .map<VehicleSelection> { VehicleSelection.SelectedVehicleResult(it) }
                            .toObservable()
                            .startWith(VehicleSelection.Failure)
                    }
                    is SelectionResult.VehiclesList -> {
                        // A hub maps to a SelectedHubResult holding the list the repository
                        // returns, again preceded by Failure.
                        vehicleController
                            .getVehiclesConditions(conditionsFor.vehiclesIds.map { it.orEmpty() })
                            .map<VehicleSelection> { VehicleSelection.SelectedHubResult(it) }
                            .toObservable()
                            .startWith(VehicleSelection.Failure)
                    }
                    SelectionResult.Empty -> {
                        Observable.just(VehicleSelection.Empty)
                    }
                }
                    .cast(VehicleSelection::class.java)
                    .doOnError { e -> timber.log.Timber.d("Error while receiving vehicle conditions $e") }
                    .onErrorReturnItem(VehicleSelection.Empty)
                    .cache()
            }
            .replay(1)
            .apply { connect() } // connect immediately

    /**
     * The when is an expression without else, so each new RentalActivity case needs a branch here.
     * Every active phase resolves to one vehicle id, and a hub resolves to all its vehicle ids.
     */
    private fun selectionFor(activityState: RentalActivity): SelectionResult {
        return when (activityState) {
            RentalActivity.IdleState,
            is RentalActivity.RentalEnded -> {
                SelectionResult.Empty
            }
            is RentalActivity.InstantRentalStarting -> {
                // A QR-code identifier yields Empty, so no lookup runs for it; only a vehicle
                // identifier is looked up.
                when (val rental = activityState.vehicleIdentifier) {
                    is RentalIdentifier.QrCodeIdentifier ->
                        SelectionResult.Empty
                    is RentalIdentifier.VehicleIdentifier ->
                        SelectionResult.SingleVehicle(rental.vehicleId)
                }
            }
            is RentalActivity.VehicleSelected -> {
                SelectionResult.SingleVehicle(activityState.vehicle.id)
            }
            is RentalActivity.HubSelected -> {
                SelectionResult.VehiclesList(activityState.vehicles.map { it.id })
            }
            is RentalActivity.StartingReservation -> SelectionResult.SingleVehicle(activityState.vehicleId)
            is RentalActivity.StartingDirectRental -> SelectionResult.SingleVehicle(activityState.vehicle.id)
            is RentalActivity.ReservationState -> SelectionResult.SingleVehicle(activityState.currentReservation.vehicle.id)
            is RentalActivity.RentalPhase -> SelectionResult.SingleVehicle(activityState.rental.vehicle.id)
        }
    }

    /**
     * Internal result of selectionFor; equality of these values decides whether a new lookup
     * starts.
     */
    private sealed class SelectionResult {
        data class SingleVehicle(val vehicleId: String?) : SelectionResult()
        data class VehiclesList(val vehiclesIds: Collection<String?>) : SelectionResult()
        object Empty : SelectionResult()
    }
}
