/*
 * Builds the hub controller and requester only when the flavour config has settings, and returns
 * null for both when it has none. The controller must be created first and passed to
 * createHubZoneRequester. When settings are present, a null systems repository or a null
 * controller throws IllegalArgumentException instead of giving null.
 */
package com.quavedor.feature.map.di.rental

import app.configuration.RemoteVariablesStore
import app.config.FlavorConfig
import app.systems.SystemsRepository
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.location.LocationRepository

object HubFeatureFactory {

    fun createHubZoneController(
            flavorConfig: FlavorConfig,
            currentVehicleConditionsController: VehicleSelectedController,
            systemsRepository: SystemsRepository?,
            locationRepository: LocationRepository,
            variables: RemoteVariablesStore) : HubZoneController? =
            flavorConfig.settings?.let { hubFeatureConfig ->
                systemsRepository?.let {
                    HubZoneController(
                            currentVehicleConditionsController,
                            locationRepository,
                            it,
                            hubFeatureConfig,
                            variables
                    )
                } ?: throw IllegalArgumentException("hubs enabled")
            }

    fun createHubZoneRequester(
            flavorConfig: FlavorConfig,
            controller: HubZoneController?
    ): HubZoneRequester? = flavorConfig.settings?.let { requireNotNull(controller) {
        "Hubs are enabled, this should never become null "
    }.let {
        HubZoneRequester(it)
    } }
}
