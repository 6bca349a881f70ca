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
     * Details are built twice: once without an address, and once with the reverse-geocoded address
     * of the vehicle's location. The vehicle model may be null.
     */
    private fun loadDetails(rentalStatus: RentalStatus): Observable<PauseRentalState.Paused> {
        return vehicleModelsController
                .getVehicleModel(rentalStatus.vehicle.modelId)
                .Y()
                .x { vehicleModelOptional ->
                    val vehicleModel = vehicleModelOptional.unwrap()

                    val vehicleDetailsWithoutAddress = PauseRentalVehicleDetails.create(rentalStatus, vehicleModel)

                    geocoder
                            .reverseGeocode(rentalStatus.vehicle.location)
                            .B { PauseRentalVehicleDetails.create(rentalStatus, vehicleModel, it.unwrap()) }
                            .W()
                            .R0(vehicleDetailsWithoutAddress)
                            .F()
                            .r0(PauseRentalState::Paused)
                }
    }

    /**
     * Only PausedRental loads details. Every other activity, not just a resume, yields Resumed.
     */
    override fun bindIntents() {
        subscribeViewState(activityController.activityObservable
                .Z0 { activity ->
                    when (activity) {
                        is RentalActivity.RentalPhase.PausedRental -> loadDetails(activity.rental)
                                .W0(io.reactivex.schedulers.Schedulers.io())
                        else -> r.n0(PauseRentalState.Resumed)
                    }
                }
                .F()
                .w0(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), PauseStateConsumer)
    }

}
