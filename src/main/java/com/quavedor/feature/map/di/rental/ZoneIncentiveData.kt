/*
 * Pairs the zone-state stream with the nearby-zone stream for one vehicle.
 */
package com.quavedor.feature.map.di.rental

import io.reactivex.Observable

data class ZoneIncentiveData(
    val incentiveZonesState: Observable<ZoneIncentiveState>,
    val incentiveNearbyZone: Observable<NearbyZone>,
)
