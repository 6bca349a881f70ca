/*
 * Maps API errors from vehicle actions to domain failures. Telematics and invalid action errors
 * get their own cases, and other API errors become UnknownFailure. Throwables that are not API
 * errors come back unchanged.
 */
package app.di.settings

import com.quavedor.errorhandling.QuavedorApiError

class VehicleActionErrorParser {

  private fun mapToFailure(apiError: QuavedorApiError): VehicleActionError {
    return when (apiError) {
      is QuavedorApiError.TelematicsError -> VehicleActionError.TelematicsFailure
      is QuavedorApiError.InvalidAction -> VehicleActionError.InvalidActionFailure
      else -> VehicleActionError.UnknownFailure
    }
  }

  fun parseError(throwable: Throwable): Throwable = when (throwable) {
    is QuavedorApiError -> mapToFailure(throwable)
    else -> throwable
  }
}
