/*
 * Reduces a focus to the focused vehicle's id, with None for hub focus or no focus, for the
 * incentive zone lookup.
 */
package com.quavedor.feature.map.state

import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal object VehicleIdMapper : Function<MapFocus, Optional<String>> {
    override fun apply(t: MapFocus): Optional<String> =
        if (t is MapFocus.VehicleFocus) t.vehicle.id.toOptional() else Optional.None
}
