package app.rental2

import app.errors.ApiErrorParser
import com.quavedor.errorhandling.QuavedorApiError

class PauseRentalErrorParser : ApiErrorParser {

    /**
     * Only telematics and policy errors are mapped. Any other API error yields null.
     */
    override fun parse(apiError: QuavedorApiError): RentalError? {
        return when (apiError) {
            is QuavedorApiError.TelematicsError -> RentalError.TelematicsError
            is QuavedorApiError.PolicyError -> RentalError.PolicyError(apiError.details)
            else -> null
        }
    }
}
