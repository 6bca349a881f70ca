/*
 * Singleton Throwable failures that a vehicle action is mapped to.
 */
package app.di.settings

sealed class VehicleActionError : Throwable() {
  object TelematicsFailure : VehicleActionError()
  object UnknownFailure : VehicleActionError()
  object InvalidActionFailure : VehicleActionError()
}
