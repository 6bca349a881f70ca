/*
 * Turns activity changes into view states for the selected-vehicle sheet. When the activity
 * becomes VehicleSelected, four independent lookups start: vehicle details, the address by reverse
 * geocoding, a walking route from the user's location, and pricing. Each result becomes a Change,
 * which is folded into one accumulated VehicleWithAddressAndWalkingDistance and emitted as
 * Selected. Any other activity yields Empty, and switchMap cancels lookups still running for an
 * earlier vehicle. Equal consecutive states are dropped before the view renders them on the main
 * thread.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import app.checkout.ActivityController
import app.checkout.RentalActivity.VehicleSelected
import com.quavedor.common.Optional
import com.quavedor.common.SingleEvent as ValueWrapper
import com.quavedor.common.toPoint
import app.rental.config.RentalSystem
import f.c.t0.provider.VehicleRepository
import f.c.t0.vehicle.model.Vehicle
import f.c.t0.vehicle.model.VehicleExtended as VehicleSummary
import com.quavedor.feature.map.rental.status.RouteRepository as WalkingDirectionsController
import com.quavedor.feature.map.rental.view.Pricing
import com.quavedor.feature.map.rental.view.PricingProvider
import com.quavedor.feature.map.rental.view.Option
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter.Change.ErrorWhileRetrievingDetails
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter.Change.GeocoderData
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter.Change.PricingAvailable
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter.Change.RouteData
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedPresenter.Change.VehicleDetails
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewState.Selected
import app.geocode.ReverseGeocoder
import com.quavedor.location.LocationRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Observes [Vehicle]s to lookup the address and walking distance (if the user's location
 * is available).
 */
class VehicleSelectedPresenter(
        private val geocoder: ReverseGeocoder,
        private val geolocationRepository: LocationRepository,
        private val activityController: ActivityController,
        private val walkingDirectionsController: WalkingDirectionsController,
        private val currentVehiclePricingDetailsProvider: PricingProvider,
        private val vehiclesController: VehicleRepository) : MviBasePresenter<VehicleSelectedView, VehicleSelectedViewState>() {

    /**
     * scan emits its seed first, built from the summary alone, and then a new Selected after each
     * change. For example, if the address arrives before the route, the view sees seed, then seed
     * plus address, then seed plus address plus route. A failed details request becomes an
     * ErrorWhileRetrievingDetails change instead of ending the stream. A null position makes the
     * !! throw while the sources are assembled, which the surrounding switchMap turns into a
     * stream error.
     */
    private fun loadVehicleDetails(rentalSystem: RentalSystem, vehicleExtended: VehicleSummary): Observable<Selected> {
        // merge subscribes to all four sources together, so changes arrive in completion order.
        // Only pricing is moved to the computation scheduler. The other sources run on the io
        // thread chosen in bindIntents, unless they pick a scheduler of their own.
        return Observable.merge(
                // A. Vehicle models information.
                vehiclesController.getVehicle(vehicleExtended.id.orEmpty())
                        .map<Change> { VehicleDetails(it) }
                        .onErrorReturn { ErrorWhileRetrievingDetails(it) }
                        .toObservable(),

                // B. Reverse geocoding to get address for the current vehicle.
                geocoder.reverseGeocode(vehicleExtended.position!!)
                        .toObservable()
                        // Ignore empty geocoder response.
                        .ofType<Optional.Some<String>>()
                        .map { GeocoderData(it.value) },

                // C. Routing from current user's position.
                fetchRouteFrom(vehicleExtended.position!!)
                        .map { RouteData(it) },

                // D. Pricing info.
                currentVehiclePricingDetailsProvider.getPricing(rentalSystem.id.orEmpty(), vehicleExtended)
                .map(::PricingAvailable)
                .subscribeOn(Schedulers.computation())
        )
                .scan(
                        VehicleWithAddressAndWalkingDistance.from(vehicleExtended),
                        { vehicleWithAddressAndWalkingDistance, change ->
                            when (change) {
                                is VehicleDetails ->
                                    vehicleWithAddressAndWalkingDistance.withVehicle(change.vehicle)

                                is GeocoderData ->
                                    vehicleWithAddressAndWalkingDistance.copy(address = change.string)

                                is RouteData ->
                                    vehicleWithAddressAndWalkingDistance.copy(route = change.route)

                                is ErrorWhileRetrievingDetails ->
                                    vehicleWithAddressAndWalkingDistance.copy(
                                            detailsLoadError = ValueWrapper(change.throwable))

                                is PricingAvailable ->
                                    vehicleWithAddressAndWalkingDistance.copy(pricing = change.pricing)
                            }
                        })
                .map(::Selected)
    }

    /**
     * If the user's location is available, request a route from the user's position to the given
     * [point] (typically the current vehicle position).
     */
    private fun fetchRouteFrom(point: Point): Observable<DirectionsRoute> {
        // switchMapMaybe restarts the request each time the location stream emits, dropping any
        // request still running for an older position. Errors are logged and turned into
        // completion, so a failed route never fails the merged stream and the state keeps its
        // previous route.
        return geolocationRepository.currentLocation.switchMapMaybe { currentLocationOptional ->
            when (currentLocationOptional) {
                // With no known location nothing is emitted, and the accumulated state keeps
                // whatever route it already had.
                Optional.None -> Maybe.empty<DirectionsRoute>()
                is Optional.Some ->
                    walkingDirectionsController
                            .fetchDirections(
                                    origin = currentLocationOptional.value.toPoint(),
                                    destination = point)
                            .doOnError { Timber.e(it, "Error while retrieving route") }
                            .onErrorComplete()
            }
        }
    }

    /**
     * Replaces the minimal vehicle with the full details and derives the license plate and range
     * from them, each wrapped with Option.of.
     */
    private fun VehicleWithAddressAndWalkingDistance.withVehicle(vehicle: Vehicle) = copy(
            minimalVehicle = vehicle,
            licensePlate = Option.of(vehicle.toLicensePlate()),
            rangeInMeters = Option.of(vehicle.rangeInMeters)
    )

    /**
     * The io hop moves the activity handling and the subscription to the lookups off the main
     * thread. distinctUntilChanged compares states by value, so several non-selected activities in
     * a row render Empty only once.
     */
    override fun bindIntents() {
        subscribeViewState(
                activityController.activityObservable
                        .observeOn(Schedulers.io())
                        .switchMap<VehicleSelectedViewState> {
                            // Only a vehicle selection loads details, using the rental system it
                            // came from and the vehicle summary it carries.
                            if (it is VehicleSelected) {
                                loadVehicleDetails(it.from, it.vehicle)
                            } else {
                                Observable.just(VehicleSelectedViewState.Empty)
                            }
                        }
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
        ) { view, viewState -> view.render(viewState) }
    }

    override fun unbindIntents() {
        super.unbindIntents()
    }

    /**
     * Messages from the lookups to the scan in loadVehicleDetails. That when is an expression over
     * this sealed class, so adding a subclass requires a new branch there.
     */
    sealed class Change {
        data class VehicleDetails(val vehicle: Vehicle) : Change()

        /**
         * Emitted in place of VehicleDetails when the vehicle request fails. It is stored in the
         * state as detailsLoadError, wrapped in ValueWrapper.
         */
        data class ErrorWhileRetrievingDetails(val throwable: Throwable) : Change()

        /**
         * Emitted only for a non-empty geocoder result, since Optional.None responses are filtered
         * out before mapping.
         */
        data class GeocoderData(val string: String) : Change()

        data class RouteData(val route: DirectionsRoute) : Change()

        data class PricingAvailable(val pricing: Pricing) : Change()
    }
}
