/*
 * Resolves a map selection against the latest vehicle snapshot into a focus, falling back to
 * NoFocus when the selected vehicle or hub is absent.
 */
package com.quavedor.feature.map.state

import com.quavedor.feature.map.annotations.MapSelection
import io.reactivex.functions.BiFunction

internal object SelectionCombiner : BiFunction<MapSelection, BrowsingMapController.SystemVehicles, MapFocus> {
    override fun apply(
        t1: MapSelection,
        t2: BrowsingMapController.SystemVehicles
    ): MapFocus {
        val (system, freeFloatingVehicles, vehiclesInHubs) = t2
        // Vehicles are looked up only among free-floating ones, so the id of a vehicle parked in a
        // hub gives NoFocus. A hub whose vehicles are not loaded yet gets an empty map.
        return when (t1) {
            MapSelection.Unspecified -> MapFocus.NoFocus
            is MapSelection.Vehicle -> freeFloatingVehicles?.get(t1.id)
                ?.let { MapFocus.VehicleFocus(system, it) }
                ?: MapFocus.NoFocus
            is MapSelection.HubWithInitializedVehicles -> vehiclesInHubs.entries
                .find { (entryHub) -> entryHub.id == t1.hubId }
                ?.let { (hub, vehicles) -> MapFocus.HubFocus(system, hub, vehicles ?: emptyMap()) }
                ?: MapFocus.NoFocus
        }
    }
}
