/*
 * Translates API errors from rental requests into RentalException values. Direct error kinds map
 * by type. Validation errors are parsed from their JSON details into CheckinApiValidationError and
 * resolved by a fixed priority, and anything unrecognised yields null.
 */
package app.rental2

import app.errors.ApiErrorParser
import com.quavedor.common.containsAny
import com.quavedor.data.rental.model.CheckinApiValidationError
import com.quavedor.errorhandling.QuavedorApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RentalErrorMapper(
  private val gson: Gson
) : ApiErrorParser<RentalException> {

  override fun parse(apiError: QuavedorApiError): RentalException? {
    return when (apiError) {
      is QuavedorApiError.NotFound -> {
        // The match is case-sensitive and null details become empty, so any NotFound without the
        // word reservation is treated as VehicleUnavailable.
        if (apiError.details.orEmpty().contains("reservation")) {
          RentalError.ReservationNotFound
        } else {
          RentalError.VehicleUnavailable
        }
      }
      is QuavedorApiError.TelematicsError -> RentalError.TelematicsFailure
      is QuavedorApiError.PolicyError -> RentalError.PolicyError(apiError.details.orEmpty())
      is QuavedorApiError.ValidationError -> mapValidationError(apiError)
      else -> null
    }
  }

  private fun mapValidationError(
    e: QuavedorApiError.ValidationError
  ): RentalException? {
    val errors = gson.fromJson<CheckinApiValidationError>(e.details, RentalInfoType().type)
    val was = errors.vehicle
      ?.containsAny(
        CheckinApiValidationError.VehicleStatus.NOT_AVAILABLE,
        CheckinApiValidationError.VehicleStatus.NOT_OPERATIONAL,
        CheckinApiValidationError.VehicleStatus.NOT_IDLE
      ) ?: false

    val requesterStatuses = errors.requester
    val systemStatuses = errors.system

    // Checks run in order: vehicle statuses, then a present reservation entry, then requester
    // statuses, then system statuses, and the first match wins. A non-null requester list holding
    // neither known status returns null without reaching the system check.
    val generatedError = if (was) {
      RentalError.VehicleUnavailable
    } else if (errors.reservation != null) {
      RentalError.ReservationNotFound
    } else if (requesterStatuses != null) {
      when {
        // Suspension is checked first, so a requester marked both suspended and must-be-activated
        // yields SuspendedState.
        requesterStatuses.contains(CheckinApiValidationError.RequesterStatus.IS_SUSPENDED) -> SuspendedState
        requesterStatuses.contains(CheckinApiValidationError.RequesterStatus.MUST_BE_ACTIVATED) -> ActivationRequired
        else -> null
      }
    } else if (systemStatuses != null && systemStatuses.contains("system_must_be_open")) {
      SystemNotOpenError
    } else {
      null
    }

    return generatedError
  }

  class RentalInfoType: TypeToken<CheckinApiValidationError>()
}
