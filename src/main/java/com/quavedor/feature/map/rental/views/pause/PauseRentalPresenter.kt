/*
 * Drives the pause sheet from the rental activity stream. A paused rental yields Paused states
 * with vehicle details, and any other activity yields a single Resumed. For a paused rental it
 * reads the vehicle model, emits details without an address at once, then emits them again with
 * the reverse-geocoded address. The work runs on the io scheduler and results are delivered on the
 * main thread.
 */
package com.quavedor.feature.map.rental.views.pause

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.geocode.ReverseGeocoder
import app.configuration.VehicleModelRepository
import app.rental2.RentalStatus
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable

class PauseRentalPresenter(
        private val activityController: ActivityController,
        private val geocoder: ReverseGeocoder,
        private val vehicleModelsController: VehicleModelRepository
) : MviBasePresenter<PauseRentalView, PauseRentalState>() {

    /**
     * firstOrError takes only the first model emission, so later model updates are not seen, and
     * the vehicle position must be non-null here. If geocoding gives a null address, the second
     * details equal the first and distinctUntilChanged drops them.
     */
    private fun loadDetails(rentalStatus: RentalStatus): Observable<PauseRentalState.Paused> {
        return vehicleModelsController
                .getVehicleModel(rentalStatus.vehicle.modelId)
                .firstOrError()
                .flatMapObservable { vehicleModelOptional ->
                    val vehicleModel = vehicleModelOptional.unwrap()

                    val vehicleDetailsWithoutAddress = PauseRentalVehicleDetails.create(rentalStatus, vehicleModel)

                    geocoder
                            .reverseGeocode(rentalStatus.vehicle.position!!)
                            .map { PauseRentalVehicleDetails.create(rentalStatus, vehicleModel, it.unwrap()) }
                            .toObservable()
                            .startWith(vehicleDetailsWithoutAddress)
                            .distinctUntilChanged()
                            .map(PauseRentalState::Paused)
                }
    }

    override fun bindIntents() {
        // switchMap abandons a detail load still running when a newer activity arrives, so a
        // resume never receives stale Paused details. Repeated Resumed values are dropped by
        // distinctUntilChanged.
        subscribeViewState(activityController.activityObservable
                .switchMap { activity ->
                    when (activity) {
                        is RentalActivity.RentalPhase.PausedRental -> loadDetails(activity.rental)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        else -> Observable.just(PauseRentalState.Resumed)
                    }
                }
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), PauseStateConsumer::accept)
    }

}
