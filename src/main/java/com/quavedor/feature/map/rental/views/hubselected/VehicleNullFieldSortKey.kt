/*
 * Since false sorts before true, vehicles that have an incentive come first.
 */
package com.quavedor.feature.map.rental.views.hubselected

internal object VehicleNullFieldSortKey : (HubVehicle) -> Comparable<*>? {
    override fun invoke(it: HubVehicle): Comparable<*>? = it.incentive == null
}
