package com.quavedor.feature.map.di.rental

import app.configuration.RemoteVariablesStore
import app.config.FlavorSettings
import app.systems.SystemsRepository
import f.c.t0.vehicle.model.IncentiveHub
import com.quavedor.common.Optional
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

    fun hubsForVehicle(systemId: String, vehicleId: String): Observable<Map<Long, HubWithIncentive>> {
        hubController.getSystemsById(systemId)
        fetchHubs(vehicleId)
        TODO()
    }

    private fun fetchHubs(vehicleId: String): Observable<Optional<List<IncentiveHub>>> {
        hubFeatureConfig.isActive
        TODO()
    }

    /**
     * An empty map gives NoNearbyHub because minBy returns null. The closest hub's distance is
     * computed a second time rather than taken from minBy.
     */
    fun <T : Hub> Map<Long, T>.nearestHubInThreshold(
            location: LatLng): HubProximity =
            minBy { it.value.getHubLocation().toLatLng().distanceTo(location) }?.let { closestHub ->
                val distance = closestHub.value.getHubLocation().toLatLng().distanceTo(location)
                // Throws IllegalArgumentException when the remote variable or its hubThreshold is
                // missing. Enabled hubs are assumed to guarantee that the value exists.
                val hubThreshold = requireNotNull(variables.getHubProximityCheck2()?.hubThreshold) {
                    "when hubs are enabled app variable should be available"
                }.toDouble()
                hubFeatureConfig.scale
                TODO()
            } ?: HubProximity.NoNearbyHub
}
