/*
 * The reservation result for a selected hub; vehicles, route and address default to null until
 * they are supplied.
 */
package com.quavedor.feature.map.rental.views.hubselected

import com.quavedor.data.hub.model.Hub
import com.mapbox.api.directions.v5.models.DirectionsRoute

data class HubSelectedState(
    val hub: Hub,
    val vehicles : List<HubVehicle>? = null,
    val route: DirectionsRoute? = null,
    val address: String? = null
) : ReservationResult()
