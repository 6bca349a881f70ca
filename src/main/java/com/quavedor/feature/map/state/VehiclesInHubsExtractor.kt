/*
 * Projects a snapshot onto its hub-to-vehicles map, where a null value means that hub's vehicles
 * are not loaded yet.
 */
package com.quavedor.feature.map.state

import com.quavedor.data.hub.model.Hub
import f.c.t0.vehicle.model.VehicleExtended
import io.reactivex.functions.Function

internal object VehiclesInHubsExtractor : Function<BrowsingMapController.SystemVehicles, Map<Hub, Map<String, VehicleExtended>?>> {
    override fun apply(t: BrowsingMapController.SystemVehicles) = t.vehiclesInHubs
}
