/*
 * Adds model and incentive to an existing minimal vehicle and delegates id, position, hub id and
 * model id to it; equality includes the wrapped vehicle.
 */
package f.c.t0.vehicle.model

import app.incentives.model.Incentive
import app.rental.config.VehicleModel

data class VehicleExtendedImpl(
    private val vehicleMinimal: VehicleMinimal,
    override val vehicleModel: VehicleModel?,
    override val incentive: Incentive.VehicleIncentive?,
) : VehicleExtended, VehicleMinimal by vehicleMinimal {
}
