/*
 * Keys a vehicle incentive by its vehicleId, which may be null, for the String-keyed incentive
 * map.
 */
package com.quavedor.data.common.gsontypeadapters

import app.incentives.model.Incentive

internal object TagKeyFunction : (Incentive.VehicleIncentive) -> String? {
    override fun invoke(it: Incentive.VehicleIncentive): String? = it.vehicleId
}
