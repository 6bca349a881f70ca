/*
 * Incentive zones for the selected vehicle; Loaded may hold an empty list, which differs from
 * Empty.
 */
package com.quavedor.feature.map.di.rental

import f.c.t0.vehicle.model.IncentiveZone

sealed class ZoneIncentiveState {
    object Unavailable : ZoneIncentiveState()
    data class Loaded(val zones: List<IncentiveZone>) : ZoneIncentiveState()
    object Empty : ZoneIncentiveState()
}
