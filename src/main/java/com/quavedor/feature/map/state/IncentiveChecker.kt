package com.quavedor.feature.map.state

import f.c.t0.vehicle.model.VehicleExtended

// True when at least one vehicle in the map carries an incentive; false for null or empty maps.
fun Map<String, VehicleExtended>?.hasIncentive(): Boolean {
    // A null map gives false, not null.
    return this?.any { (_, vehicle) ->
        vehicle.incentive != null
    } ?: false
}
