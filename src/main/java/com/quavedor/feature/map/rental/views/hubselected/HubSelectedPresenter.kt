/*
 * Builds the hub details sheet state. When the current activity selects a hub, the hub's address,
 * a walking route from the user and a sorted, priced vehicle list are merged into one hub state
 * that grows as each source answers. Reservation results from reserve taps are merged with these
 * hub results. HubSelectedStateReducer folds both into a HubViewState, which is rendered on the
 * main thread.
 */
package com.quavedor.feature.map.rental.views.hubselected

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.checkout.ReservationFlow
import app.rental.config.RentalSystem
import f.c.t0.vehicle.model.VehicleExtended
import app.geocode.ReverseGeocoder
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.toPoint
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.rental.status.RouteRepository
import com.quavedor.feature.map.rental.view.Option.VehicleUnavailableState
import com.quavedor.location.LocationRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.mapbox.api.directions.v5.models.DirectionsRoute
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HubSelectedPresenter(
    private val geocoder: ReverseGeocoder,
    private val geolocationRepository: LocationRepository,
    private val currentHubVehiclesController: HubSelectedDataSource,
    private val walkingDirectionsController: RouteRepository,
    private val activityController: ActivityController,
    private val reservationHandler: ReservationFlow
) : MviBasePresenter<HubSelectedView, HubViewState>() {

    /* Holds vehicle updates back for five seconds while range or license plate of the first vehicle is still unavailable */
    private fun debounceVehiclesTimerBasedOnLoadingState(vehicleList: List<HubVehicle>): Observable<Long> {
        // With an empty list, first is null, so both checks come out true and the list passes
        // through at once.
        val first = vehicleList.firstOrNull()
        val rangeKnown = first?.rangeInMeters !is VehicleUnavailableState
        val licenseKnown = first?.licensePlate !is VehicleUnavailableState

        return when {
            // The debounce drops a list if a newer one arrives before its selector emits or
            // completes. A list whose first vehicle lacks range waits 5 s and is replaced by any
            // update in that time, while empty() completes at once.
            !rangeKnown || !licenseKnown -> Observable.timer(5, TimeUnit.SECONDS)
            else -> Observable.empty()
        }
    }

    private fun buildHubDetailsStream(
        rentalSystem: RentalSystem,
        hub: Hub,
        availableVehicles: Collection<VehicleExtended>
    ): Observable<HubSelectedState> {

        // The hub position is reverse geocoded once per selection and wrapped as a sheet change.
        val address = geocoder.reverseGeocode(hub.position!!)
            .toObservable()
            .filterSomeObservable()
            .map { address -> AddressLoadedFactory(address) }

        val route = fetchRoute(hub).map { route -> RouteLoadedFactory(route) }

        // A null rental system id is sent as an empty string. Each list is debounced, then sorted
        // by VehicleListSorter, then wrapped.
        val vehiclesWithPricing = currentHubVehiclesController.loadVehiclesWithPricing(rentalSystem.id.orEmpty(), availableVehicles)
            .debounce { debounceVehiclesTimerBasedOnLoadingState(it) }
            .map(VehicleListSorter)
            .map { vehicles ->
                VehiclesLoadedFactory(vehicles)
            }

        // scan emits its seed first, so the view gets a state holding only the hub before any
        // source answers, and each later change fills in just its own field.
        return Observable.merge(vehiclesWithPricing, route, address)
            .scan(HubSelectedState(hub = hub), HubDetailsReducer)
    }

    private fun fetchRoute(hub: Hub): Observable<DirectionsRoute> {
        // switchMapMaybe drops the pending route request whenever a newer location arrives, so the
        // route always starts from the latest position.
        return geolocationRepository.currentLocation.switchMapMaybe {
            when (it) {
                // Without a known location no route is emitted and the route field keeps its
                // earlier value.
                Optional.None -> Maybe.empty<DirectionsRoute>()
                is Optional.Some -> walkingDirectionsController.fetchDirections(it.value.toPoint(), hub.position!!)
                    .doOnError(RouteErrorLogger)
                    .onErrorComplete()
            }
        }
    }

    /**
     * A new activity cancels the previous hub's sources through switchMap. distinctUntilChanged
     * skips equal consecutive results such as a repeated NoHubSelected. A new reserve tap likewise
     * cancels an unfinished reservation.
     */
    override fun bindIntents() {
        // Hub results from activity
        val hubResults = activityController
            .activityObservable
            .observeOn(Schedulers.computation())
            .switchMap { activity ->
                when (activity) {
                    is RentalActivity.HubSelected -> buildHubDetailsStream(activity.from, activity.hub, activity.vehicles)
                    // Clear the hub state when no hub is selected
                    else -> Observable.just(NoHubSelected)
                }
            }
            .distinctUntilChanged()

        // Reservation dialog input
        val reservationDialogAccepted = intent(ReservationDialogAcceptedSelector)

        // Reserve Action
        val reserveAction = intent(ReserveActionsSelector)

        // Reservation Results
        val reservationResult = reserveAction.switchMap { vehicle ->
            reservationHandler.reserveVehicle(vehicle.id.orEmpty(), vehicle.systemId, reservationDialogAccepted)
        }.map(ReservationResultMapper)

        // Scan reservation Results
        val reservation = Observable.merge(hubResults, reservationResult)
            .scan(HubViewState(), HubSelectedStateReducer)
            .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(reservation, ViewStateRenderer)
    }

    private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<HubSelectedView, HubViewState> {
        override fun accept(view: HubSelectedView, viewState: HubViewState) {
            view.render(viewState)
        }
    }

    /**
     * Mosby calls these binders through intent() to read the view's dialog answers and reserve
     * taps.
     */
    private object ReservationDialogAcceptedSelector : MviBasePresenter.ViewIntentBinder<HubSelectedView, Boolean> {
        override fun bind(it: HubSelectedView): Observable<Boolean> = it.reservationDialogAccepted
    }

    private object ReserveActionsSelector : MviBasePresenter.ViewIntentBinder<HubSelectedView, HubVehicle> {
        override fun bind(it: HubSelectedView) = it.reserveActions
    }
}
