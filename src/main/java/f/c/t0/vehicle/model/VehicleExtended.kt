/*
 * Minimal vehicle extended with an optional model configuration and vehicle incentive.
 */
package f.c.t0.vehicle.model

import app.incentives.model.Incentive
import app.rental.config.VehicleModel

interface VehicleExtended : VehicleMinimal {

    val vehicleModel: VehicleModel?
    val incentive: Incentive.VehicleIncentive?
}
