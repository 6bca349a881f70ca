/*
 * Maps only telematics API errors on resume to CheckInError.TelematicsError, and every other error
 * yields null.
 */
package app.rental2

import app.errors.ApiErrorParser
import com.quavedor.errorhandling.QuavedorApiError

class ResumeRentalErrorParser : ApiErrorParser<CheckInError.TelematicsError> {

    override fun parse(apiError: QuavedorApiError): CheckInError.TelematicsError? {
        return when (apiError) {
            is QuavedorApiError.TelematicsError -> CheckInError.TelematicsError
            else -> null
        }
    }
}
