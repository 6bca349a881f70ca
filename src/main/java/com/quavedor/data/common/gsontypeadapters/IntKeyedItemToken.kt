/*
 * Runtime TypeToken for VehicleModel, the item type of the Int-keyed listing map.
 */
package com.quavedor.data.common.gsontypeadapters

import app.rental.config.VehicleModel
import com.google.gson.reflect.TypeToken

class IntKeyedItemToken: TypeToken<VehicleModel>()
