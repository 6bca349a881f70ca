/*
 * Converts Quavedor API errors from reservation into RentalException values. Validation details
 * are decoded with Gson into a ReservationValidationError, and a case is chosen from its fields.
 * Unrecognised errors yield null.
 */
package app.rental2

import app.errors.ApiErrorParser
import com.quavedor.data.rental.model.ReservationValidationError
import com.quavedor.errorhandling.QuavedorApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ReserveErrorParser(private val gson: Gson) : ApiErrorParser<RentalException> {
    
    override fun parse(apiError: QuavedorApiError): RentalException? {
        return when (apiError) {
            is QuavedorApiError.PolicyError -> ReserveError.PolicyError(apiError.details.orEmpty())
            is QuavedorApiError.TelematicsError -> ReserveError.TelematicsError
            is QuavedorApiError.NotFound -> ReserveError.NotFoundError
            is QuavedorApiError.ValidationError -> {
                val typeToken = object : TypeToken<ReservationValidationError>() {}
                val validationErrors: ReservationValidationError = gson.fromJson(apiError.details, typeToken.type)

                val systemErrors = validationErrors.system
                val userErrors = validationErrors.user

                // The first match wins: a response with both a reservations count and
                // system_must_be_open gives ValidationError.
                when {
                    validationErrors.userAvailableReservationsCount != null -> ReserveError.ValidationError

                    systemErrors != null && systemErrors.contains("system_must_be_open") ->
                        SystemNotOpenError

                    // Vehicle validation errors are reported as NotFoundError, the same as an API
                    // not-found error.
                    validationErrors.vehicle != null -> ReserveError.NotFoundError

                    // SUSPENDED takes precedence over other user errors; any other non-null user
                    // error list, even an empty one, gives ActivationRequired.
                    userErrors != null && userErrors.contains(ReservationValidationError.UserErrorType.SUSPENDED) -> SuspendedState
                    userErrors != null -> ActivationRequired

                    else -> null
                }
            }

            else -> null
        }
    }
}
