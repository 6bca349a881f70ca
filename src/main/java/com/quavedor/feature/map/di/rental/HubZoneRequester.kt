package com.quavedor.feature.map.di.rental

/**
 * Builds a HubSnapshot for one vehicle in one system through HubZoneController.
 */
class HubZoneRequester(private val hubsDropOffZoneController: HubZoneController) {

    fun requestDropOff(
            systemId: String,
            vehicleId: String,
            forceRefresh: Boolean
    ): HubSnapshot {
        hubsDropOffZoneController.hubsForVehicle(systemId, vehicleId)
        TODO()
    }
}
