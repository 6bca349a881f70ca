/*
 * Wraps a sorted, priced vehicle list as a sheet change.
 */
package com.quavedor.feature.map.rental.views.hubselected

internal object VehiclesLoadedFactory {
    operator fun invoke(vehicles: List<HubVehicle>) = HubSheetContent.VehiclesPricingResult(vehicles)
}
