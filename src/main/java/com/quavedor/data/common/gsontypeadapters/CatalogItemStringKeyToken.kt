/*
 * Captures VehicleMinimalImpl as a runtime TypeToken for the catalog map's items.
 */
package com.quavedor.data.common.gsontypeadapters

import f.c.t0.vehicle.model.VehicleMinimalImpl
import com.google.gson.reflect.TypeToken

class CatalogItemStringKeyToken: TypeToken<VehicleMinimalImpl>()
