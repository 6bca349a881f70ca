/*
 * The user's position relative to incentive zones: inside one, nearest one with its distance, or
 * none nearby.
 */
package com.quavedor.feature.map.di.rental

import f.c.t0.vehicle.model.IncentiveZone

sealed class NearbyZone {
    data class UserInZone(val zone: IncentiveZone) : NearbyZone()
    data class ClosestNearbyZone(val zone: IncentiveZone, val distance: Double) : NearbyZone()
    object NoZoneNearby : NearbyZone()
}
