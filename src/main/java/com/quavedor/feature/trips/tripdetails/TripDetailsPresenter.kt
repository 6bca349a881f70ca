/*
 * Builds the trip details screen state by fetching a rental, reverse geocoding its first and last
 * positions, attaching the vehicle model, and adding a customer service phone number for the
 * trip's system. Each view event restarts the load, and every partial change is folded by scan
 * into one view state that is rendered on the view. The trip property must be set before
 * bindIntents runs, since it reads the trip's id and systemId there.
 */
package com.quavedor.feature.trips.tripdetails

import app.configuration.VehicleModelRepository
import app.di.location.RentalSystemStore
import app.geocode.ReverseGeocoder
import com.quavedor.common.PhoneNumberFormatter
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.applyIoSchedulers
import com.quavedor.common.areNotNullsThen
import com.quavedor.data.rentals.RentalsApi
import com.quavedor.data.rentals.model.RentalDetails
import com.quavedor.feature.trips.Trip
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TripDetailsPresenter(
    private val rentalsApi: RentalsApi,
    staticMapUrlProvider: StaticMapUrlBuilder,
    private val geocoder: ReverseGeocoder,
    private val systemsController: RentalSystemStore,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val vehicleModelsController: VehicleModelRepository
) : MviBasePresenter<TripDetailsView, TripDetailsViewState>() {

    lateinit var trip: Trip

    /**
     * Both positions are geocoded in parallel only when both are non-null; otherwise the details
     * are built at once with null addresses and no geocoding call.
     */
    private fun detailsWithAddresses(trip: RentalDetails): Single<TripDetailsWithAddresses> =
        (trip.firstPosition to trip.lastPosition).areNotNullsThen { first, last ->
            Singles.zip(geocoder.reverseGeocode(first), geocoder.reverseGeocode(last))
                .map { (startAddress, endAddress) ->
                    TripDetailsWithAddresses.fromTripDetails(
                        trip,
                        startAddress.unwrap(),
                        endAddress.unwrap()
                    )
                }
        }
            ?: Single.just(TripDetailsWithAddresses.fromTripDetails(trip))

    /**
     * Emits DetailsLoadingInProgress, then BasicInfoAvailable from the fetched rental, then
     * DetailsAvailable once the addresses and the first vehicle model emission arrive. The model
     * is copied in only when it unwraps to non-null. Any error in the chain, including geocoding,
     * is logged and replaced by a single Unknown.
     */
    private fun loadDetails(): Observable<TripDetailsPartialChange> =
        rentalsApi.getRental(trip.id)
            .flatMapObservable { trip ->
                Singles.zip(
                    detailsWithAddresses(trip),
                    vehicleModelsController.getVehicleModel(trip.modelId).firstOrError()
                ) { details, model ->
                    model.unwrap()?.let { details.copy(vehicleModel = it) }
                        ?: details
                }.map<TripDetailsPartialChange> { TripDetailsPartialChange.DetailsAvailable(it) }
                    .toObservable()
                    .startWith(TripDetailsPartialChange.BasicInfoAvailable(Trip.fromRentalDetails(trip)))
            }
            .doOnError { Timber.e(it, "Error occurred while loading trip details") }
            .onErrorReturnItem(TripDetailsPartialChange.Unknown)
            .startWith(TripDetailsPartialChange.DetailsLoadingInProgress)

    /**
     * Each change replaces only its own fields and keeps the rest, so a phone number survives
     * whether it arrives before or after the details.
     */
    private fun reduceViewState(
        state: TripDetailsViewState,
        update: TripDetailsPartialChange
    ): TripDetailsViewState = when (update) {
        is TripDetailsPartialChange.BasicInfoAvailable -> state.copy(basicTripInfo = update.trip)
        is TripDetailsPartialChange.DetailsAvailable -> state.copy(
            detailedTripInfo = update.tripDetails,
            progressState = TripDetailsViewState.LoadingState.IDLE
        )
        // Only the progress state changes, so basic info already shown stays visible alongside the
        // error.
        TripDetailsPartialChange.Unknown -> state.copy(progressState = TripDetailsViewState.LoadingState.ERROR)
        TripDetailsPartialChange.DetailsLoadingInProgress -> state.copy(progressState = TripDetailsViewState.LoadingState.IN_PROGRESS)
        is TripDetailsPartialChange.PhoneNumberAvailable -> state.copy(
            customerServicePhoneNumber = update.phoneNumber
        )
    }

    override fun bindIntents() {
        // startWith(Unit) starts the first load without waiting for a view event; switchMap drops
        // an unfinished load when a new event arrives.
        val update = intent { it.events }
            .startWith(Unit)
            .observeOn(Schedulers.io())
            .switchMap { loadDetails() }

        // The held trip is emitted first, ahead of any network result. The second source reads
        // only the first systems emission and adds a formatted phone number for each system whose
        // id matches the trip's systemId and whose phone is not null.
        val intermediateUpdates = Observable.merge(
            update.startWith(TripDetailsPartialChange.BasicInfoAvailable(trip)),
            systemsController.systems.firstOrError()
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { it.id == trip.systemId }
                .filter { it.phone != null }
                .map { phoneNumberFormatter.formatInternational(it.phone!!) }
                .map { TripDetailsPartialChange.PhoneNumberAvailable(it) }
        )

        // scan emits the empty initial state first, then one new state per change.
        val viewStateObservable = intermediateUpdates.scan(TripDetailsViewState()) { state, update ->
            reduceViewState(state, update)
        }

        subscribeViewState(viewStateObservable.applyIoSchedulers()) { view, state -> view.render(state) }
    }
}
