/*
 * Turns the stream of rental activity into view states for the reservation top sheet. An active
 * reservation becomes Reserved states, and any other activity becomes Hidden. For each active
 * reservation it looks up the vehicle model once, then emits a state without an address at once
 * and a second state with the reverse-geocoded address when that arrives. The work is subscribed
 * on the io scheduler, and render receives the results on the main thread through the Mosby
 * view-state relay.
 */
package com.quavedor.feature.map.rental.views.reservation

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.geocode.ReverseGeocoder
import app.configuration.VehicleModelRepository
import app.rental2.ReservationStatus
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable

class ReservationPresenter(
    private val activityController: ActivityController,
    private val geocoder: ReverseGeocoder,
    private val vehicleModelsController: VehicleModelRepository
) : MviBasePresenter<ReservationView, ReservationViewState>() {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun bindIntents() {
        // switchMap drops the previous reservation's model and geocode work as soon as a new
        // activity value arrives, so a late address for an old reservation cannot overwrite a
        // newer state. The outer distinctUntilChanged uses data class equality, so an unchanged
        // state is not rendered again.
        val subscription = activityController.activityObservable.switchMap {
            when (it) {
                is RentalActivity.ReservationState.ActiveReservation -> buildViewState(it.currentReservation)
                else -> Observable.just<ReservationViewState>(ReservationViewState.Hidden)
            }
        }.distinctUntilChanged().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        subscribeViewState(subscription) { view, viewState ->
            view.render(viewState)
        }
    }

    /**
     * Base cleanup runs first, then the local composite is disposed; anything added to it after
     * this is disposed immediately.
     */
    override fun unbindIntents() {
        super.unbindIntents()
        disposables.dispose()
    }

    private fun buildViewState(reservation: ReservationStatus): Observable<ReservationViewState.Reserved> {
        // firstOrError takes only the first model emission and turns an empty repository stream
        // into an error.
        return vehicleModelsController.getVehicleModel(reservation.vehicle.modelId)
            .firstOrError()
            .flatMapObservable {
                val vehicleModel = it.unwrap()

                // startWith puts the address-less state ahead of the geocoded one, so the sheet
                // can show at once. distinctUntilChanged drops the second state when the geocoded
                // location leaves the details equal to the first.
                geocoder.reverseGeocode(reservation.vehicle.position!!)
                    .map {
                        ReservationViewState.Reserved(
                            ReservationDetails.create(
                                reservationStatusLocalTime = reservation,
                                vehicleModel = vehicleModel,
                                vehicleLocation = it.unwrap()
                            )
                        )
                    }
                    .toObservable()
                    .startWith(
                        ReservationViewState.Reserved(
                            ReservationDetails.create(
                                reservationStatusLocalTime = reservation,
                                vehicleModel = vehicleModel
                            )
                        )
                    )
                    .distinctUntilChanged()
            }
    }
}
