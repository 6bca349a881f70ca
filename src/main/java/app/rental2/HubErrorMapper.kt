/*
 * Maps API errors to HubError. Policy errors keep their violation list and telematics errors
 * become TelematicsFailureState. NotFound becomes UnknownHub only for the exact details text
 * shown, and anything else gives null.
 */
package app.rental2

import app.errors.ApiErrorParser
import com.quavedor.errorhandling.QuavedorApiError
import com.google.gson.Gson

class HubErrorMapper(gson: Gson) : ApiErrorParser<HubError> {

  override fun parse(apiError: QuavedorApiError): HubError? {
    return when {
      apiError is QuavedorApiError.PolicyError -> HubError.PolicyError(apiError.details.orEmpty())
      apiError is QuavedorApiError.TelematicsError -> HubError.TelematicsFailureState
      apiError is QuavedorApiError.NotFound && apiError.details == "unable to find hub" -> HubError.UnknownHub
      else -> null
    }
  }
}
