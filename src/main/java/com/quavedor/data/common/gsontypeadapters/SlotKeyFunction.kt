/*
 * Keys VehicleConditions by their Int modelId for the Int-keyed map.
 */
package com.quavedor.data.common.gsontypeadapters

import f.c.t0.vehicle.model.VehicleConditions

internal object SlotKeyFunction : (VehicleConditions) -> Int {
    override fun invoke(it: VehicleConditions): Int = it.modelId
}
