/*
 * Wraps a model action in a request, posts it, and passes any failure through the error parser.
 * Subscribers therefore get domain failures for API errors and all other errors unchanged.
 */
package app.di.settings

import app.rental.config.ModelAction
import app.vehicleaction.request.VehicleActionRequest
import io.reactivex.Completable

class VehicleActionRepository(
  private val vehicleActionApi: VehicleActionApi,
  private val vehicleActionErrorParser: VehicleActionErrorParser
) {

  fun performAction(vehicleAction: ModelAction): Completable =
    vehicleActionApi.startVehicleAction(VehicleActionRequest(vehicleAction))
      .onErrorResumeNext {
        Completable.error(vehicleActionErrorParser.parseError(it))
      }
}
