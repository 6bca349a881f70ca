/*
 * Looks up idle-vehicle incentives by vehicle id; a null map or an unknown id gives null.
 */
package app.incentives.model

data class IncentivesCollection(
  private val idleVehicle: Map<String, Incentive.VehicleIncentive>?
) {

  fun findVehicle(id: String): Incentive.VehicleIncentive? {
    return idleVehicle?.get(id)
  }
}
