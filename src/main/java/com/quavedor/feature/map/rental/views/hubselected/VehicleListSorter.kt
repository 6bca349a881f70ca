/*
 * Orders vehicles by comparing the keys in turn, each tie falling to the next key. compareBy puts
 * nulls first, so a vehicle with unknown range sorts ahead of one with a known range.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.Function

internal object VehicleListSorter : Function<List<HubVehicle>, List<HubVehicle>> {
    override fun apply(vehicles: List<HubVehicle>): List<HubVehicle> {
        return vehicles.sortedWith(compareBy(
            VehicleNullFieldSortKey,
            VehicleNegatedIntSortKey,
            VehicleLicensePlateSortKey,
            VehicleIdSortKey
        ))
    }
}
