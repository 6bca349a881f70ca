/*
 * Tracks which incentive zone the user is in or near, for one vehicle. The vehicle's zones come
 * from the current vehicle selections and are combined with each location fix.
 * selectZoneInThreshold turns each pair into a NearbyZone, and missing zones or a missing fix give
 * NoZoneNearby. The result drops consecutive repeats and is shared, so late subscribers get the
 * latest value.
 */
package com.quavedor.feature.map.di.rental

import com.jakewharton.rx.replayingShare
import android.location.Location
import f.c.t0.vehicle.model.IncentiveZone
import app.config.map.IncentiveZoneSetup
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.common.toPoint
import com.quavedor.common.geo.distanceToOuterRing
import com.quavedor.common.geo.isInPolygon
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelection
import com.quavedor.feature.map.rental.views.vehicleselected.findVehicleConditions
import com.quavedor.location.LocationRepository
import com.mapbox.geojson.Point
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class IncentiveZoneSelector(
    private val currentVehicleConditionsController: VehicleSelectedController,
    private val locationRepository: LocationRepository,
    private val incentiveZoneSetup: IncentiveZoneSetup
) {

    fun observeZoneSelection(vehicleId: String): Observable<NearbyZone> {
        return Observable.combineLatest(
            observeVehicleEntries(vehicleId),
            locationRepository.locationStream,
            BiFunction<Optional<List<IncentiveZone>>, Optional<Location>, NearbyZone> { zones, location ->
                zones.getOrNull()?.let { nonNullZones ->
                    location.getOrNull()?.let {
                        nonNullZones.selectZoneInThreshold(it.toPoint())
                    }
                } ?: NearbyZone.NoZoneNearby
            }
        )
            .distinctUntilChanged().replayingShare()
    }

    fun List<IncentiveZone>.selectZoneInThreshold(
        point: Point
    ): NearbyZone {
        // Being inside a zone beats being near one: the first zone in list order whose polygon
        // holds the point is returned, even if others hold it too.
        val userInZone = find { zone -> isInPolygon(zone.polygon, point) }
        if (userInZone != null) return NearbyZone.UserInZone(userInZone)

        // Otherwise the zone nearest its outer ring is kept only within nearbyThreshold, and an
        // empty list gives NoZoneNearby. Equal zones collapse into one map key.
        val closestZone = associateWith { zone -> distanceToOuterRing(zone.polygon, point) }
            .minByOrNull { it.value }
            ?.takeIf { it.value <= incentiveZoneSetup.nearbyThreshold }

        return closestZone?.let { (zone, distance) -> NearbyZone.ClosestNearbyZone(zone, distance) }
            ?: NearbyZone.NoZoneNearby
    }

    /**
     * Equal consecutive zone lists are filtered out, so the combined stream is not recomputed for
     * them.
     */
    fun observeVehicleEntries(vehicleId: String): Observable<Optional<List<IncentiveZone>>> =
        currentVehicleConditionsController.selections
            .map(VehicleEntryMapper(vehicleId))
            .distinctUntilChanged()

    class VehicleEntryMapper(private val vehicleId: String) : Function<VehicleSelection, Optional<List<IncentiveZone>>> {
        override fun apply(selection: VehicleSelection): Optional<List<IncentiveZone>> {
            return selection.findVehicleConditions(vehicleId)?.incentiveZones.toOptional()
        }
    }
}
