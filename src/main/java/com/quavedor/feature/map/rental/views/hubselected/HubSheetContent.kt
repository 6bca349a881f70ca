package com.quavedor.feature.map.rental.views.hubselected

import com.mapbox.api.directions.v5.models.DirectionsRoute

/**
 * Each subclass holds one kind of sheet data: vehicles, route or geocoder text.
 */
sealed class HubSheetContent {
    data class VehiclesPricingAvailable(val vehiclesWithPricing: List<HubVehicle>) : HubSheetContent()
    data class RouteData(val route: DirectionsRoute) : HubSheetContent()
    data class GeocoderData(val string: String) : HubSheetContent()
}
