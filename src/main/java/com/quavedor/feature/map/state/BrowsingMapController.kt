/*
 * Turns the rental system's vehicle feed and the user's map selections into the streams the
 * browsing map renders. One shared snapshot stream drops hidden vehicle models and splits vehicles
 * into free-floating ones and those in known hubs. It triggers a configuration refresh when a
 * vehicle names an unknown hub. createBindings derives the annotation streams from that snapshot,
 * plus a selection stream that re-resolves each selection against the latest snapshot and reports
 * the resulting focus to the activity controller.
 */
package com.quavedor.feature.map.state

import com.jakewharton.rx.replayingShare
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.partitionByNullKey
import com.quavedor.common.toLatLng
import com.quavedor.feature.map.CameraRequest
import com.quavedor.feature.map.annotations.MapSelection
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider
import com.quavedor.data.hub.model.Hub
import com.quavedor.location.LocationRepository
import app.checkout.ActivityController
import app.config.map.BaseConfig
import app.config.map.dataFlavorConfig
import app.configuration.ConfigurationRepository
import app.configuration.VehicleModelRepository
import app.di.location.RentalSystemStore
import app.rental.config.RentalSystem
import f.c.t0.vehicle.model.VehicleExtended
import arrow.core.Ior
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

internal data class BrowsingMapController(
    private val systemController: RentalSystemStore,
    private val activityController: ActivityController,
    private val geolocationRepository: LocationRepository,
    private val vehiclesWithIncentivesController: VehicleMapDataLoader,
    private val flavorConfig: BaseConfig,
    private val vehicleModelsController: VehicleModelRepository,
    private val configurationRepository: ConfigurationRepository,
    private val incentiveZoneMapManager: ZoneIncentiveDataProvider?
) {
    private val actionSubject = PublishSubject.create<Unit>()

    private val systemStream = systemController.systemAtCamera

    /**
     * replayingShare keeps one upstream subscription for all derived streams and replays the
     * latest snapshot to late subscribers, so the refresh side effect below runs once per
     * snapshot, not once per subscriber.
     */
    private val vehiclesHubs = (
        Observables.combineLatest(
            vehiclesWithIncentivesController.observeSystemVehicles(),
            vehicleModelsController.hiddenVehicles
        ) { (system, vehicles), modelsBlacklist ->
            val filteredVehicles =
                if (modelsBlacklist.isEmpty()) vehicles
                else vehicles?.filterValues { it.modelId !in modelsBlacklist }

            // A null vehicle map (not loaded yet) passes through the filter as null, and an empty
            // blacklist skips filtering altogether.
            system.buildSystemVehicles(filteredVehicles)
        }.switchMap { systemVehiclesIor ->
            when (systemVehiclesIor) {
                is Ior.Right -> Observable.just(systemVehiclesIor.value)
                is Ior.Left -> error("Should not be possible to get only Left value")
                is Ior.Both -> {
                    // Both means a vehicle named an unknown hub: the refresh is requested, yet the
                    // snapshot is still emitted. buildSystemVehicles never returns Left.
                    handleAction(systemVehiclesIor.leftValue)
                    Observable.just(systemVehiclesIor.rightValue)
                }
            }
        }
    ).replayingShare()

    private val freeFloatingVehiclesStream = vehiclesHubs.map(FreeFloatingVehiclesMapper).filterSomeObservable()

    private val vehiclesInHubsStream = vehiclesHubs.map(VehiclesInHubsExtractor)

    /**
     * Invoked through cameraCenterFunction; centres on the last known location at the street
     * fade-in zoom, or returns null when no location is known.
     */
    private fun buildCenterTarget(): CameraRequest? {
        actionSubject.onNext(Unit)

        return geolocationRepository.lastLocation
            ?.toLatLng()
            ?.let { CameraRequest.LatLngZoomLevel(it, streetFadeStart) }
    }

    /**
     * Without flavour settings the hub map is empty, so every vehicle ends up free-floating.
     */
    private fun hubsOf(system: RentalSystem) =
        if (flavorConfig.dataFlavorConfig.settings != null) system.hubsOrEmpty else emptyMap()

    /**
     * Example: hubs {1: H1, 2: H2} and vehicles a (hubId 1), b (hubId 9) and c (no hubId) give
     * free-floating {b, c}, hubs {H1: {a}, H2: {}} and Ior.Both(Dismissal, ...), since hub 9 is
     * unknown.
     */
    private fun RentalSystem.buildSystemVehicles(
        vehicles: Map<String, VehicleExtended>?
    ): Ior<MapAction, SystemVehicles> {
        val hubs = hubsOf(this)
        var foundOutOfHubs = false
        // Not loaded: every hub is still listed with a null value, and no refresh is requested.
        val systemVehicles = if (vehicles == null) {
            SystemVehicles(
                system = this,
                freeFloatingVehicles = null,
                vehiclesInHubs = hubs.values.associateWith { null }
            )
        } else {
            // Every hub starts with an empty map so hubs without vehicles still appear; the +
            // below lets hubs that have vehicles replace these entries.
            val emptyHubs = hubs.values.associateWith { emptyMap<String, VehicleExtended>() }
            val hubToVehicles = LinkedHashMap<Long?, MutableMap<String, VehicleExtended>>()
            for ((vehicleId, vehicle) in vehicles) {
                val hubId = vehicle.hubId
                // An unknown hubId falls to the null key, so the vehicle is shown as
                // free-floating.
                val vehicleHub: Long? = hubId?.takeIf { hubs.containsKey(it) }
                if (hubId != null && vehicleHub == null) foundOutOfHubs = true
                hubToVehicles.getOrPut(vehicleHub) { mutableMapOf() }[vehicleId] = vehicle
            }
            // The null key (no hub or unknown hub) is split from the hub entries; orEmpty gives a
            // loaded system an empty map, keeping null for the not-loaded case.
            hubToVehicles.mapKeys { entry -> entry.key?.let { hubs[it] } }.partitionByNullKey().let { (freeFloatingVehicles, vehiclesInHubs) ->
                SystemVehicles(
                    system = this,
                    freeFloatingVehicles = freeFloatingVehicles.orEmpty(),
                    vehiclesInHubs = emptyHubs + vehiclesInHubs
                )
            }
        }

        // Vehicles referring to a hub unknown to the system ask for a configuration refresh
        return if (foundOutOfHubs) Ior.Both(MapAction.Dismissal, systemVehicles) else Ior.Right(systemVehicles)
    }

    private fun vehicleIdStream(selectionStream: Observable<MapFocus>): Observable<Optional<String>> {
        return selectionStream.map(VehicleIdMapper)
    }

    /**
     * incentiveZoneData is null when no incentive provider is injected.
     */
    fun createBindings(
        mapSelection: Observable<MapSelection>,
        mapboxZoomLevel: Observable<ZoomLevel>
    ): MapControllerData.BrowsingViewData {
        // Shared because it feeds both the view data and the incentive id stream, so the activity
        // controller calls in selectionStream run once per change.
        val selection = selectionStream(mapSelection, mapboxZoomLevel).replayingShare()
        val systems = systemController.systems
        val currentSystem = systemStream
        val freeFloatingVehicles = freeFloatingVehiclesStream
        val vehiclesInHubs = vehiclesInHubsStream
        val incentiveZoneData = incentiveZoneMapManager?.getZoneIncentiveData(
            vehicleIdStream(selection), false)

        return MapControllerData.BrowsingViewData(
            systems = systems,
            currentSystem = currentSystem,
            vehicleAnnotations = freeFloatingVehicles,
            hubAnnotations = vehiclesInHubs,
            selection = selection,
            incentiveZoneData = incentiveZoneData,
            initialCameraTarget = CameraRequest.Idle,
            cameraCenterFunction = ::buildCenterTarget
        )
    }

    /**
     * Re-resolves the last selection whenever the snapshot changes, so a selected vehicle that
     * disappears turns into NoFocus.
     */
    fun selectionStream(
        mapSelection: Observable<MapSelection>,
        mapBoxZoomLevel: Observable<ZoomLevel>
    ): Observable<MapFocus> {
        val levelStream = mapBoxZoomLevel
            .filter(WorldZoomFilter)
            .map(NothingSelectionMapper)

        // combineLatest emits nothing until both a selection and a snapshot have arrived.
        val selectionStream = Observables.combineLatest(
            Observable.merge(mapSelection, levelStream),
            vehiclesHubs,
            SelectionCombiner::apply
        )

        // Equal consecutive focuses are dropped so the activity controller is not notified again.
        // startWith sits after doOnNext, so the initial NoFocus does not call setIdle.
        return selectionStream.distinctUntilChanged().doOnNext { focus ->
            when (focus) {
                is MapFocus.VehicleFocus -> activityController.selectVehicle(focus.origin, focus.vehicle)
                is MapFocus.HubFocus -> activityController.selectHub(
                    focus.origin,
                    focus.hub,
                    focus.vehiclesInHub.values
                )
                MapFocus.NoFocus -> activityController.setIdle()
            }
        }.startWith(MapFocus.NoFocus)
    }

    private fun handleAction(action: MapAction) = when (action) {
        MapAction.Dismissal -> configurationRepository.triggerRefresh()
    }

    private sealed class MapAction {
        object Dismissal : MapAction()
    }

    /**
     * Null maps mean vehicles are not loaded yet; empty maps mean they are loaded but there are
     * none.
     */
    internal data class SystemVehicles(
        val system: RentalSystem,
        val freeFloatingVehicles: Map<String, VehicleExtended>?,
        val vehiclesInHubs: Map<Hub, Map<String, VehicleExtended>?>
    )

    companion object {
        private val streetFadeStart = ZoomLevel.STREET.fadeStartFromParent.toDouble()
    }
}
