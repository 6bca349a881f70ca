/*
 * Joins a system's hubs with the incentives given by the selected vehicle's conditions, then rates
 * the user's live location against those hubs. The output of hubsForVehicle feeds hubProximity,
 * which recomputes on each new hub map or location fix and drops repeated results. Incentives are
 * read only while the flavour settings are active; otherwise every hub's incentive is null.
 */
package com.quavedor.feature.map.di.rental

import app.configuration.RemoteVariablesStore
import app.config.FlavorSettings
import app.systems.SystemsRepository
import f.c.t0.vehicle.model.IncentiveHub
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.common.toLatLng
import com.quavedor.feature.map.rental.views.vehicleselected.findVehicleConditions
import io.reactivex.rxkotlin.Observables
import com.quavedor.common.geo.toLatLng
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.location.LocationRepository
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable

class HubZoneController(
    private val currentVehicleConditionsController: VehicleSelectedController,
    private val locationRepository: LocationRepository,
    private val hubController: SystemsRepository,
    private val hubFeatureConfig: FlavorSettings,
    private val variables: RemoteVariablesStore) {

    /**
     * A missing system map becomes an empty map. Incentives are matched to hubs by id, and when
     * two incentives share an id the last one wins. Nothing is emitted until both sources have
     * emitted once.
     */
    fun hubsForVehicle(systemId: String, vehicleId: String): Observable<Map<Long, HubWithIncentive>> {
        // Each hub of the system is paired with the incentive the vehicle's conditions give it.
        return Observables.combineLatest(
            hubController.getSystemsById(systemId).map { it.getOrNull() ?: emptyMap() },
            fetchHubs(vehicleId)
        ) { hubs, incentives ->
            val incentivesById = incentives.getOrNull().orEmpty().associateBy { it.id }
            hubs.mapValues { (id, hub) -> HubWithIncentive(hub, incentivesById[id]) }
        }
    }

    private fun fetchHubs(vehicleId: String): Observable<Optional<List<IncentiveHub>>> {
        // A single None lets combineLatest emit with null incentives on each later systems update.
        if (!hubFeatureConfig.isActive) return Observable.just(Optional.None)
        return currentVehicleConditionsController.selections
            .map { it.findVehicleConditions(vehicleId)?.incentiveHubs.toOptional() }
    }

    /**
     * The user's proximity to the hubs, from each location fix; no fix means no hub nearby.
     */
    fun hubProximity(hubs: Observable<Map<Long, HubWithIncentive>>): Observable<HubProximity> =
        Observables.combineLatest(hubs, locationRepository.locationStream) { hubsById, location ->
            location.getOrNull()?.let { hubsById.nearestHubInThreshold(it.toLatLng()) } ?: HubProximity.NoNearbyHub
        }.distinctUntilChanged()

    /**
     * Hubs without a position are skipped, so an empty map, or one with no positioned hubs, gives
     * NoNearbyHub. The chosen hub's distance is computed again for the comparison.
     */
    fun <T : Hub> Map<Long, T>.nearestHubInThreshold(
            location: LatLng): HubProximity =
            filterValues { it.position != null }.minByOrNull { it.value.position!!.toLatLng().distanceTo(location) }?.let { closestHub ->
                val distance = closestHub.value.position!!.toLatLng().distanceTo(location)
                // Read only after a positioned hub is found, so a missing variable throws only
                // then, not for an empty map.
                val hubThreshold = requireNotNull(variables.hubProximityCheck?.hubThreshold) {
                    "when hubs are enabled app variable should be available"
                }.toDouble()
                // Within the threshold the user is in the hub; within the threshold times the flavour's
                // scale the hub is near.
                when {
                    // Example: with a threshold of 50 and a scale of 4, a nearest hub at 30 is
                    // UserInHub, one at 150 is ClosestNearbyHub with distance 150, and one at 250
                    // is NoNearbyHub.
                    distance <= hubThreshold -> HubProximity.UserInHub(closestHub.value)
                    distance <= hubThreshold * hubFeatureConfig.scale -> HubProximity.ClosestNearbyHub(closestHub.value, distance)
                    else -> HubProximity.NoNearbyHub
                }
            } ?: HubProximity.NoNearbyHub
}
