/*
 * Folds one sheet change into the hub state by copying it with only the field that the change
 * carries, which is the route, the address or the vehicles, while every other field keeps its
 * earlier value.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.BiFunction

internal object HubDetailsReducer : BiFunction<HubSelectedState, HubSheetContent, HubSelectedState> {
    override fun apply(details: HubSelectedState, change: HubSheetContent): HubSelectedState {
        return when (change) {
            is HubSheetContent.RouteResult -> details.copy(route = change.route)
            is HubSheetContent.GeocoderResult -> details.copy(address = change.address)
            is HubSheetContent.VehiclesPricingResult -> details.copy(vehicles = change.vehiclesWithPricing)
        }
    }
}
