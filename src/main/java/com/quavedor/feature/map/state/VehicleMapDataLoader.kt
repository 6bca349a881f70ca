/*
 * Produces, for whichever rental system is at the camera, a live map of vehicle id to vehicle
 * data, each entry enriched with its model and, when the feature is enabled, its incentive.
 * observeSystemVehicles starts a new load per system, and loadVehiclesAndIncentives joins two
 * streams. The first refetches vehicles on timed ticks while the map is visible and online, then
 * matches them to models. The second fetches incentives when visibility, connectivity or login
 * changes. A vehicle whose model id is unknown is still emitted, with a null model, but triggers a
 * configuration refresh.
 */
package com.quavedor.feature.map.state

import arrow.core.Ior
import com.quavedor.common.ConnectivityMonitor
import com.quavedor.common.filterSomeObservable
import app.config.map.BaseConfig
import app.configuration.ConfigurationRepository
import app.configuration.VehicleModelRepository
import app.rental.config.RentalSystem
import app.rental.config.VehicleModel
import app.incentives.IncentivesApi
import app.incentives.model.IncentivesCollection
import app.di.location.AvailabilitySource
import app.di.location.RentalSystemStore
import f.c.t0.provider.VehicleRepository
import f.c.t0.vehicle.model.VehicleExtended
import f.c.t0.vehicle.model.VehicleExtendedImpl
import f.c.t0.vehicle.model.VehicleMinimal
import com.quavedor.session.UserSessionStateRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VehicleMapDataLoader(
    private val vehiclesController: VehicleRepository,
    private val systemController: RentalSystemStore,
    private val vehicleModelsController: VehicleModelRepository,
    private val mapVisibilityRepository: AvailabilitySource,
    private val incentivesApi: IncentivesApi,
    private val networkStateRepository: ConnectivityMonitor,
    private val userSessionStateRepository: UserSessionStateRepository,
    private val configurationRepository: ConfigurationRepository,
    private val flavorConfig: BaseConfig
) {

    /**
     * Unavailable means at least one vehicle referenced a model id absent from the model map; it
     * is the only subtype, so the when in refreshConfiguration needs no else branch.
     */
    private sealed class LoadFailure {
        object Unavailable : LoadFailure()
    }

    private sealed class PartialChange {
        data class VehicleModelMatches(
            val match: Map<String, VehicleModelMatch>
        ) : PartialChange()

        data class Incentive(
            val incentives: IncentivesCollection?
        ) : PartialChange()
    }

    /**
     * Expression when over a sealed class, so adding a LoadFailure subtype fails to compile until
     * it gets a branch here.
     */
    private fun refreshConfiguration(failure: LoadFailure) = when (failure) {
        LoadFailure.Unavailable -> configurationRepository.triggerRefresh()
    }

    /**
     * Emits Unit whenever the (visible, online) pair changes to both true; distinctUntilChanged
     * means (true,true) repeated emits once, while (true,true)→(false,true)→(true,true) emits
     * twice.
     */
    private fun visibilityChangeSignal() = Flowables.combineLatest(
        mapVisibilityRepository.observeAvailable().toFlowable(BackpressureStrategy.LATEST),
        networkStateRepository.observeConnectivity()
    )
        .distinctUntilChanged()
        .filter { (isVisible, networkAvailable) ->
            isVisible &&
                    networkAvailable
        }.map { Unit }

    private fun matchVehiclesWithModels(
        vehicles: Map<String, VehicleMinimal>,
        models: Map<Int, VehicleModel>
    ): Ior<LoadFailure, Map<String, VehicleModelMatch>> {
        // Set from inside the mapValues lambda; mapValues runs eagerly, so the flag is final by
        // the time it is read below.
        var hasMissingModel = false
        // Example: vehicles {a→model 1, b→model 9} with models {1} keeps both entries, b with a
        // null model, and the result is Both.
        val match = vehicles.mapValues { (_, vehicle) ->
            models[vehicle.modelId].also {
                if (it == null) {
                    hasMissingModel = true
                }
            }.let { model ->
                VehicleModelMatch(
                    vehicleMinimal = vehicle,
                    vehicleModel = model
                )
            }
        }
        // Left alone is never returned here; vehicleModelMatches treats it as impossible.
        return if (hasMissingModel) {
            Ior.Both(LoadFailure.Unavailable, match)
        } else {
            Ior.Right(match)
        }
    }

    private fun toVehicleItems(
        matches: Map<String, VehicleModelMatch>,
        incentives: IncentivesCollection?
    ): Map<String, VehicleExtended> {
        // Null incentives (feature off or user logged out) gives every item a null incentive;
        // otherwise each vehicle looks up its own by its map key.
        return if (incentives != null) {
            matches.mapValues { (vehicleId, match) ->
                VehicleExtendedImpl(
                    vehicleMinimal = match.vehicleMinimal,
                    vehicleModel = match.vehicleModel,
                    incentive = incentives.findVehicle(vehicleId)
                )
            }
        } else {
            matches.mapValues { (_, match) ->
                VehicleExtendedImpl(
                    vehicleMinimal = match.vehicleMinimal,
                    vehicleModel = match.vehicleModel,
                    incentive = null
                )
            }
        }
    }

    /**
     * combineLatest emits only after both sources have emitted once, so vehicles stay unshown
     * until the incentive stream has produced a value, even a null one.
     */
    private fun loadVehiclesAndIncentives(systemId: String): Observable<Map<String, VehicleExtended>> {
        Timber.d("Requesting vehicles and incentives for $systemId")
        val requestVehicles = vehicleModelMatches(systemId)
        val requestIncentives = incentivesFor(systemId)
        return Observables.combineLatest(
            requestVehicles,
            requestIncentives
        ) { vehicles, incentives ->
            toVehicleItems(
                vehicles.match,
                incentives.incentives
            )
        }
    }

    /**
     * When enabled, a fetch follows each visibility signal or login change after a 300 ms delay,
     * and switchMapSingle abandons a fetch still in flight when a newer trigger arrives. When
     * logged out, the result is Incentive(null), so vehicles still load without incentives.
     */
    private fun incentivesFor(systemId: String) =
        if (flavorConfig.isChargingStationsEnabled) {
            Observables.combineLatest(
                visibilityChangeSignal().toObservable(),
                userSessionStateRepository.observeUserLoggedIn()
            ) { _, loggedIn -> loggedIn }
                .delay(300, TimeUnit.MILLISECONDS)
                .switchMapSingle { loadIncentives ->
                    if (loadIncentives) {
                        // A failed fetch becomes an empty collection, so vehicles simply get no
                        // incentive instead of the combined stream failing.
                        incentivesApi.fetchIncentives(systemId)
                            .doOnError {
                                Timber.w(
                                    it,
                                    "Loading the incentives for $systemId failed"
                                )
                            }
                            .onErrorReturnItem(IncentivesCollection(emptyMap()))
                            .map(PartialChange::Incentive)
                    } else {
                        Single.just(PartialChange.Incentive(null))
                    }
                }
        } else {
            Observable.just<PartialChange.Incentive>(PartialChange.Incentive(null))
        }

    // Ticks immediately and then every 30 seconds while the map is visible and the network is available.
    private fun refreshTicks(): Observable<Unit> {
        return Flowables.combineLatest(
            mapVisibilityRepository.observeAvailable().toFlowable(BackpressureStrategy.LATEST),
            networkStateRepository.observeConnectivity()
        ).distinctUntilChanged().switchMap { (screenIsVisible, networkAvailable) ->
            if (screenIsVisible && networkAvailable) {
                // Initial delay 0 fires the first tick at once; switchMap disposes this interval
                // as soon as either flag turns false.
                Flowable.interval(0, 30, TimeUnit.SECONDS)
            } else {
                // Emits nothing and never completes, pausing refreshes until the map is visible
                // and online again.
                Flowable.never()
            }
        }.map { }.toObservable()
    }

    /**
     * Each tick refetches the vehicle list; switchMapSingle drops a fetch still pending when the
     * next tick arrives.
     */
    private fun vehicleModelMatches(systemId: String): Observable<PartialChange.VehicleModelMatches> {
        return refreshTicks()
            .switchMapSingle {
                // A failed fetch is logged and then never emits, so the last matched result stays
                // in place until the next tick.
                vehiclesController
                    .getVehicleMinimalsBySystem(systemId)
                    .doOnError { e ->
                        Timber.e(
                            e,
                            "Loading vehicles for $systemId failed."
                        )
                    }.onErrorResumeNext(Single.never())
            }
            .withLatestFrom(
                vehicleModelsController.vehicleModels,
                BiFunction(::matchVehiclesWithModels)
            )
            .switchMap {
                // withLatestFrom drops vehicle results that arrive before vehicleModels has
                // emitted at least once.
                when (it) {
                    is Ior.Right -> Observable.just(it.value)
                    is Ior.Left -> error("Should not be possible to get only Left value")
                    is Ior.Both -> {
                        // Some vehicles reference unknown models, so the configuration is reloaded.
                        refreshConfiguration(it.leftValue)
                        // The partial match is still emitted, so vehicles with unknown models
                        // remain visible while the configuration reloads.
                        Observable.just(it.rightValue)
                    }
                }
            }
            .map(PartialChange::VehicleModelMatches)
    }

    /**
     * switchMap cancels the old system's loading when the camera moves to another system. A null
     * id is requested as an empty string. An error in the inner stream becomes (system, null) and
     * ends only that system's stream.
     */
    fun observeSystemVehicles(): Observable<Pair<RentalSystem, Map<String, VehicleExtended>?>> {
        return systemController.systemAtCamera
            .filterSomeObservable()
            .switchMap { system ->
                loadVehiclesAndIncentives(system.id.orEmpty())
                    .map<Pair<RentalSystem, Map<String, VehicleExtended>?>> {
                        system to it
                    }
                    .onErrorReturnItem(Pair(system, null))
            }
    }

    /**
     * vehicleModel is null when the vehicle's modelId was missing from the model map.
     */
    private data class VehicleModelMatch(
        val vehicleMinimal: VehicleMinimal,
        val vehicleModel: VehicleModel?
    )
}
