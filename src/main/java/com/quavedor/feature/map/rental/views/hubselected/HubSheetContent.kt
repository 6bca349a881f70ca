/*
 * Partial results for the hub sheet, with one case each for priced vehicles, a directions route
 * and a geocoded address.
 */
package com.quavedor.feature.map.rental.views.hubselected

import com.mapbox.api.directions.v5.models.DirectionsRoute

sealed class HubSheetContent {
    data class VehiclesPricingResult(val vehiclesWithPricing: List<HubVehicle>) : HubSheetContent()
    data class RouteResult(val route: DirectionsRoute) : HubSheetContent()
    data class GeocoderResult(val address: String) : HubSheetContent()
}
