/*
 * Keys a VehicleModel by its Int modelID for the listing map.
 */
package com.quavedor.data.common.gsontypeadapters

import app.rental.config.VehicleModel

internal object ListingKeyFunction : (VehicleModel) -> Int {
    override fun invoke(it: VehicleModel): Int = it.modelID
}
