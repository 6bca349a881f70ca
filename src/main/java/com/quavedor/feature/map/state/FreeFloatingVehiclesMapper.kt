/*
 * Unwraps a snapshot's free-floating vehicle map into an Optional, since RxJava streams cannot
 * emit the null that marks unloaded vehicles.
 */
package com.quavedor.feature.map.state

import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import f.c.t0.vehicle.model.VehicleExtended
import io.reactivex.functions.Function

internal object FreeFloatingVehiclesMapper : Function<BrowsingMapController.SystemVehicles, Optional<Map<String, VehicleExtended>>> {
    override fun apply(t: BrowsingMapController.SystemVehicles) = t.freeFloatingVehicles.toOptional()
}
