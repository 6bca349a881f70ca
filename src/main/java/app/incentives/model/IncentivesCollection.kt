package app.incentives.model

data class IncentivesCollection(
  private val idleVehicle: Map<String, Incentive.Vehicle>?
) {

  /**
   * Returns null both when the map is absent and when the id is unknown.
   */
  fun findVehicle(id: String): Incentive.Vehicle? {
    return idleVehicle?.get(id)
  }
}
