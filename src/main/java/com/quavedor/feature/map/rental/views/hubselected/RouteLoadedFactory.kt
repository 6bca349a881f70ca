/*
 * Wraps a walking directions route as a sheet change for HubDetailsReducer.
 */
package com.quavedor.feature.map.rental.views.hubselected

import com.mapbox.api.directions.v5.models.DirectionsRoute

internal object RouteLoadedFactory {
    operator fun invoke(route: DirectionsRoute) = HubSheetContent.RouteResult(route)
}
