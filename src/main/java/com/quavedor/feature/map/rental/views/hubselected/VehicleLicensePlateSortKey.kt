/*
 * Third sort key: the plate number, or null when the plate is unavailable.
 */
package com.quavedor.feature.map.rental.views.hubselected

internal object VehicleLicensePlateSortKey : (HubVehicle) -> Comparable<*>? {
    override fun invoke(it: HubVehicle): Comparable<*>? = it.licensePlate.getOrNull()?.number
}
