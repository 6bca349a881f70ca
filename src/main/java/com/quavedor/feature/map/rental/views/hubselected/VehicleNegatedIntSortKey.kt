/*
 * Negating the range puts longer ranges first: 5000 gives -5000, which sorts before 3000's -3000.
 */
package com.quavedor.feature.map.rental.views.hubselected

internal object VehicleNegatedIntSortKey : (HubVehicle) -> Comparable<*>? {
    override fun invoke(it: HubVehicle): Comparable<*>? = it.rangeInMeters.getOrNull()?.let { -it }
}
