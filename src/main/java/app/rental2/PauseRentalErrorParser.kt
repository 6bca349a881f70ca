/*
 * Converts a Quavedor API error into a pause failure and keeps the policy violation details.
 */
package app.rental2

import app.errors.ApiErrorParser
import com.quavedor.errorhandling.QuavedorApiError

class PauseRentalErrorParser : ApiErrorParser<PauseRentalError> {

    override fun parse(apiError: QuavedorApiError): PauseRentalError? {
        // A policy error with no details gives an empty list, and any other API error type yields
        // null.
        return when (apiError) {
            is QuavedorApiError.TelematicsError -> PauseRentalError.TelematicsError
            is QuavedorApiError.PolicyError -> PauseRentalError.PolicyError(apiError.details.orEmpty())
            else -> null
        }
    }
}
