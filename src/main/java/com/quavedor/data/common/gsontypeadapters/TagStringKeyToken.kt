/*
 * Runtime TypeToken for Incentive.VehicleIncentive, the items of the String-keyed incentive map.
 */
package com.quavedor.data.common.gsontypeadapters

import app.incentives.model.Incentive
import com.google.gson.reflect.TypeToken

class TagStringKeyToken : TypeToken<Incentive.VehicleIncentive>()
