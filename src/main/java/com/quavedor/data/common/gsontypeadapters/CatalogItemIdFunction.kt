/*
 * Maps a VehicleMinimalImpl to its nullable id, used as the catalog map's key.
 */
package com.quavedor.data.common.gsontypeadapters

import f.c.t0.vehicle.model.VehicleMinimalImpl

internal object CatalogItemIdFunction : (VehicleMinimalImpl) -> String? {
    override fun invoke(it: VehicleMinimalImpl): String? = it.id
}
