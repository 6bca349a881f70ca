/*
 * What the map is focused on: a vehicle, a hub with its vehicles keyed by string (each tied to a
 * rental system), or nothing.
 */
package com.quavedor.feature.map.state

import app.rental.config.RentalSystem
import f.c.t0.vehicle.model.VehicleExtended
import com.quavedor.data.hub.model.Hub

sealed class MapFocus {

    data class VehicleFocus(
        val origin: RentalSystem,
        val vehicle: VehicleExtended
    ) : MapFocus()

    data class HubFocus(
        val origin: RentalSystem,
        val hub: Hub,
        val vehiclesInHub: Map<String, VehicleExtended>
    ) : MapFocus()

    object NoFocus : MapFocus()
}
