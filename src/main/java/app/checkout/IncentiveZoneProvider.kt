/*
 * Finds the rental target, an incentive zone or a hub, that the checkout location lies in, and
 * returns it as a one-shot Single. The current vehicle's id drives a stream of its incentive zone
 * entries, and a second stream supplies hubs by id. Once the location is read, both streams are
 * combined. Each pair of values is reduced to a nearby zone and a nearby hub, which are resolved
 * into one RentalSelection and mapped to a target. Only the first combined result is used. All
 * streams are built once in the constructor, and missing dependencies degrade to empty Optionals.
 */
package app.checkout

import app.systems.SystemsRepository
import f.c.t0.vehicle.model.IncentiveZone
import qr.checkout.QrCheckoutHandler
import com.quavedor.common.Optional
import com.quavedor.common.component1
import com.quavedor.common.toLatLng
import com.quavedor.common.toOptional
import com.quavedor.common.toPoint
import com.quavedor.common.toSingleOptional
import com.quavedor.data.hub.model.Hub
import com.quavedor.data.rental.model.RentalTarget
import com.quavedor.feature.map.RentalSelection
import com.quavedor.feature.map.di.rental.HubProximity
import com.quavedor.feature.map.di.rental.HubZoneController
import com.quavedor.feature.map.di.rental.IncentiveZoneSelector
import com.quavedor.feature.map.di.rental.NearbyZone
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

/**
 * Every nullable dependency is optional: when one is null, its part of the lookup contributes
 * nothing instead of failing.
 */
internal class IncentiveZoneProvider(
    private val incentiveZoneSource: IncentiveZoneSelector?,
    systemsRepository: SystemsRepository?,
    private val zoneCollectionSource: HubZoneController?,
    currentRentalVehicleProvider: dagger.Lazy<RentalVehicleSource>,
    checkoutLocationProvider: CheckoutLocationProvider,
    qrCheckoutHandler: QrCheckoutHandler?,
) {
    /**
     * With no zone selector, this emits a single None, so no zone can ever be selected.
     */
    private val incentiveZones: Observable<out Optional<List<IncentiveZone>>> = incentiveZoneSource?.let {
        // Only the vehicle id matters here. distinctUntilChanged stops a repeated id from
        // re-subscribing to the zone entries, and switchMap drops the previous vehicle's entries
        // when the id changes.
        currentRentalVehicleProvider.get().getRentalVehicle()
            .map { vehicle ->
                when (vehicle) {
                    is Optional.Some -> vehicle.value.id.toOptional()
                    Optional.None -> Optional.None
                }
            }
            .distinctUntilChanged()
            .switchMap { (vehicleId) ->
                vehicleId?.let {
                    // Entries are observed per vehicle id. With no vehicle, a single None is
                    // emitted instead.
                    incentiveZoneSource.observeVehicleEntries(it)
                } ?: Observable.just(Optional.None)
            }
    } ?: Observable.just(Optional.None)

    // Hubs are only taken into account when there is no QR checkout handler.
    private val hubsById: Observable<out Optional<Map<Long, Hub>>> = if (qrCheckoutHandler == null) {
        // A missing systems repository gives None, which later becomes NoNearbyHub.
        systemsRepository?.systems ?: Observable.just(Optional.None)
    } else {
        Observable.just(Optional.None)
    }

    /**
     * The location is read once. Without a location, the result is None and the zone and hub
     * streams are never subscribed.
     */
    private val incentiveResult: Single<Optional<RentalTarget>> =
        checkoutLocationProvider.location.toSingleOptional().flatMap { location ->
            when (location) {
                is Optional.Some -> {
                    // combineLatest emits only after both streams have emitted at least once.
                    // firstOrError then takes that first pair, and it signals an error if the
                    // combination completes without emitting.
                    Observables.combineLatest(
                        incentiveZones,
                        hubsById,
                    ) { (incentiveZonesEntries), (hubsById2) ->

                        val nearbyZone: NearbyZone? =
                            incentiveZonesEntries
                                ?.let { zonesEntries ->
                                    incentiveZoneSource?.run {
                                        // nearbyZone stays null when the entries are None or the
                                        // selector is null. It is replaced by NoZoneNearby before
                                        // resolving.
                                        zonesEntries.selectZoneInThreshold(location.value.toPoint())
                                    }
                                }

                        val nearbyHub = hubsById2?.let { hubsList ->

                            zoneCollectionSource?.run {
                                // The fallback NoNearbyHub also covers a null controller or a null
                                // result from nearestHubInThreshold.
                                hubsList.nearestHubInThreshold(location.value.toLatLng())
                            }
                        } ?: HubProximity.NoNearbyHub

                        val rentalSelection: RentalSelection =
                            RentalSelection.resolveSelection(nearbyZone ?: NearbyZone.NoZoneNearby, nearbyHub)

                        // Only the In variants yield a target. Nearby and NoSelection both end as
                        // an empty result.
                        val rentalTarget: RentalTarget? = when (rentalSelection) {
                            is RentalSelection.ZoneSelection.Nearby -> null
                            is RentalSelection.ZoneSelection.In -> {
                                RentalTarget.ZoneTarget(rentalSelection.incentiveZone.id)
                            }

                            is RentalSelection.HubSelection.Nearby -> null
                            is RentalSelection.HubSelection.In -> {
                                RentalTarget.HubTarget(rentalSelection.hub.id)
                            }

                            RentalSelection.NoSelection -> null
                        }

                        rentalTarget.toOptional()
                    }.firstOrError()
                }

                else -> Single.just<Optional<RentalTarget>>(Optional.None)
            }
        }

    /**
     * Returns the Single built at construction, so every caller gets the same pipeline.
     */
    fun getIncentiveResult(): Single<Optional<RentalTarget>> = incentiveResult
}
