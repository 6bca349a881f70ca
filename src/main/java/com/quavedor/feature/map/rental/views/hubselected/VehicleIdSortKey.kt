/*
 * Last sort key: the vehicle id breaks any remaining ties.
 */
package com.quavedor.feature.map.rental.views.hubselected

internal object VehicleIdSortKey : (HubVehicle) -> Comparable<*>? {
    override fun invoke(it: HubVehicle): Comparable<*>? = it.id
}
