/*
 * Builds route points and directions between two points only while the user's rental system is
 * known and the destination lies inside its bounding box; otherwise it yields an empty list or no
 * directions. Routes are recomputed for each emission of the rental system store, choosing a
 * straight two-point line for short hops or a walking-directions request whose encoded geometry is
 * decoded into points.
 */
package com.quavedor.feature.map.rental.status

import app.rental.config.RentalSystem
import app.directions.RouteRepository as WalkingDirectionsApi
import app.di.location.RentalSystemStore
import com.quavedor.common.Optional
import com.quavedor.common.toMaybeFromOptional
import com.quavedor.common.toOptional
import com.quavedor.common.geo.toLatLng
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Fetches routes within the current rental system
 */
class RouteRepository(
    private val systemsController: RentalSystemStore,
    private val walkingDirectionsApi: WalkingDirectionsApi
) {

    /**
     * Fetches the route to destination
     */
    fun fetchRouteWithWalking(origin: Point, destination: Point, withWalking: Boolean = true): Observable<List<LatLng>> {
        // These two points serve only the 50-meter short-route check.
        val snapOrigin = origin.toLatLng()
        val snapDestination = destination.toLatLng()
        // Copied per emission so the walking route can be inserted between origin and destination.
        val defaultRoute = mutableListOf(origin.toLatLng(), destination.toLatLng())

        return systemsController.userRentalSystem.flatMapSingle { optionalSystem ->
            if (optionalSystem != Optional.None && destination isWithinBounds optionalSystem.unwrap()) {
                // Within 50 meters no request is made and the result is just origin and
                // destination.
                if (snapOrigin.distanceTo(snapDestination) < 50.0) {
                    // origin and destination are close, use the direct line
                    Single.just(defaultRoute.toList())
                } else {
                    walkingDirectionsApi
                        .fetchRoutes(origin, destination)
                        .retry(3L)
                        .flatMap { directionsRoute ->
                            val geometry = directionsRoute.geometry()
                            if (geometry == null) Maybe.empty<String>() else Maybe.just(geometry)
                        }
                        .map { LineString.fromPolyline(it, POLYLINE_DECODED_RESPONSE_PRECISION) }
                        .map(LineString::toRoute)
                        .let {
                            if (withWalking) {
                                // insert the walking route between origin and destination
                                it.map { routeToFirstPoint -> defaultRoute.toMutableList().apply { addAll(1, routeToFirstPoint) }.toList() }
                            } else {
                                it
                            }
                        }.defaultIfEmpty(listOf<LatLng>())
                        .toSingle(listOf<LatLng>())
                }
            } else {
                // no known system or destination outside of it
                Single.just<List<LatLng>>(emptyList())
            }
        }
    }

    /**
     * Fetches the directions to destination
     */
    fun fetchDirections(origin: Point, destination: Point): Maybe<DirectionsRoute> {
        // Only the first result is used, and first(Optional.None) gives None when the store
        // completes without emitting.
        return systemsController.userRentalSystem.flatMapSingle { optionalSystem ->
            if (optionalSystem != Optional.None && destination isWithinBounds optionalSystem.unwrap()) {
                walkingDirectionsApi
                    .fetchRoutesNoAlternatives(origin, destination)
                    .map { it.toOptional() }
                    .toSingle(Optional.None)
            } else {
                // no known system or destination outside of it
                Single.just<Optional<DirectionsRoute>>(Optional.None)
            }
        }.first(Optional.None).toMaybeFromOptional()
    }

    private infix fun Point.isWithinBounds(system: RentalSystem?): Boolean {
        // A missing system, or one without a bounding box, counts as outside.
        system ?: return false
        return system.boundingBox?.contains(this.toLatLng()) ?: false
    }

    companion object {
        /**
         * Decimal precision used to decode the polyline geometry string.
         */
        private const val POLYLINE_DECODED_RESPONSE_PRECISION = 6
    }
}
