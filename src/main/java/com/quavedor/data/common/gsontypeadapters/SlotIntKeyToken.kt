/*
 * Runtime TypeToken for VehicleConditions, the items of the Int-keyed conditions map.
 */
package com.quavedor.data.common.gsontypeadapters

import f.c.t0.vehicle.model.VehicleConditions
import com.google.gson.reflect.TypeToken

class SlotIntKeyToken: TypeToken<VehicleConditions>()
