package com.quavedor.feature.map.state

import com.quavedor.common.Optional
import io.reactivex.functions.Function

internal object VehicleIdMapper : Function<MapFocus, Optional<String>> {
    /**
     * Only a vehicle focus yields an id. Hub focus and no focus both give None.
     */
    override fun apply(t: MapFocus): Optional<String> =
        if (t is MapFocus.VehicleFocus) Optional.Some(t.vehicle.id) else Optional.None
}
