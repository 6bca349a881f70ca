/*
 * What the map has selected: nothing, one vehicle, or one hub.
 */
package com.quavedor.feature.map.annotations

sealed class MapSelection {

    object Unspecified: MapSelection()

    data class Vehicle(val id: String): MapSelection()

    data class HubWithInitializedVehicles(val hubId: Long) : MapSelection()

}
