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
        // One shared subscription feeds both the hubs and the proximity computed from them.
        val hubs = hubsDropOffZoneController.hubsForVehicle(systemId, vehicleId).replay(1).refCount()
        return HubSnapshot(hubs, hubsDropOffZoneController.hubProximity(hubs))
    }
}
