/*
 * Maps each kind of RentalException to a UiConvertibleThrowable that tells the UI which string
 * resources to show, and whether to show them as a dialog or a snackbar. convert dispatches on the
 * top-level error type, and each private handle overload picks the presentation for one error
 * family. Policy errors in every family become a list dialog under the general error title.
 * Telematics failures in every family share the same dialog strings. The class holds no state, so
 * calls need no particular order.
 */
package com.quavedor.common.error.provider

import app.rental2.ActivationRequired
import app.rental2.CheckInError
import app.rental2.HubError
import app.rental2.PauseRentalError
import app.rental2.RentalError
import app.rental2.RentalException
import app.rental2.ReserveError
import app.rental2.SuspendedState
import app.rental2.SystemNotOpenError
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.toDialogUiConvertible
import com.quavedor.common.error.toDialogWithListUiConvertible
import com.quavedor.common.error.toSnackbarUiConvertible
import com.quavedor.feature.map.rental.views.rental.policyErrorsToStringRes

import space.electra.R

class ErrorHandler() {

    /**
     * The when has no else branch, so it must cover every RentalException subtype; adding a
     * subtype breaks compilation here until it is mapped.
     */
    fun convert(error: RentalException): UiConvertibleThrowable {
        return when (error) {
            is RentalError -> handle(error)
            is HubError -> handle(error)
            is ReserveError -> handle(error)
            is PauseRentalError -> handle(error)
            is CheckInError -> handle(error)

            // SuspendedState, ActivationRequired and SystemNotOpenError are matched by equality as
            // single instances, not by type.
            SuspendedState -> error.toDialogUiConvertible(
                R.string.alert__user_suspended__title,
                R.string.alert__user_suspended__message
            )
            ActivationRequired -> error.toDialogUiConvertible(
                R.string.alert__user_unapproved__title,
                R.string.alert__user_unapproved__message
            )
            SystemNotOpenError -> error.toSnackbarUiConvertible(
                R.string.alert__system_closed__message
            )
        }
    }

    /**
     * Policy errors carry their own list, which policyErrorsToStringRes turns into string
     * resources; the other cases are fixed instances with fixed strings.
     */
    private fun handle(error: RentalError) = when (error) {
        is RentalError.PolicyError -> error.toDialogWithListUiConvertible(
            title = R.string.alert__general_error__title,
            messagesRes = policyErrorsToStringRes(error.policyErrors)
        )
        RentalError.VehicleUnavailable -> error.toDialogUiConvertible(
            R.string.alert__vehicle_unavailable__title,
            R.string.alert__vehicle_unavailable__message
        )
        RentalError.TelematicsFailure -> error.toDialogUiConvertible(
            R.string.alert__telematics_error__title,
            R.string.alert__telematics_error__message
        )
        // An unfound reservation is shown as a snackbar rather than a blocking dialog, using the
        // reservation-expired string resource.
        RentalError.ReservationNotFound -> error.toSnackbarUiConvertible(
            R.string.alert__reservation_expired__title
        )
    }

    /**
     * Hub errors: an unknown hub gets the hub-not-found dialog, and telematics and policy errors
     * follow the shared mappings.
     */
    private fun handle(error: HubError) = when (error) {
        HubError.UnknownHub -> error.toDialogUiConvertible(
            R.string.alert__hub_not_found__title,
            R.string.alert__hub_not_found__message
        )
        HubError.TelematicsFailureState -> error.toDialogUiConvertible(
            R.string.alert__telematics_error__title,
            R.string.alert__telematics_error__message
        )
        is HubError.PolicyError -> error.toDialogWithListUiConvertible(
            title = R.string.alert__general_error__title,
            messagesRes = policyErrorsToStringRes(error.policyErrors)
        )
    }

    /**
     * Reservation failures: a validation error gets its own dialog, a missing vehicle gets a
     * snackbar with the vehicle-unavailable message, and policy and telematics errors get the
     * shared handling.
     */
    private fun handle(error: ReserveError) = when (error) {
        ReserveError.ValidationError -> error.toDialogUiConvertible(
            R.string.alert__reservation_not_possible__title,
            R.string.alert__reservation_not_possible__message
        )
        ReserveError.NotFoundError -> error.toSnackbarUiConvertible(
            R.string.alert__vehicle_unavailable__message
        )
        is ReserveError.PolicyError -> error.toDialogWithListUiConvertible(
            title = R.string.alert__general_error__title,
            messagesRes = policyErrorsToStringRes(error.policyErrors)
        )
        ReserveError.TelematicsError -> error.toDialogUiConvertible(
            R.string.alert__telematics_error__title,
            R.string.alert__telematics_error__message
        )
    }

    /**
     * PauseRentalError keeps its policy list in errors rather than policyErrors, and it is the
     * only family here that does so.
     */
    private fun handle(error: PauseRentalError) = when (error) {
        PauseRentalError.TelematicsError -> error.toDialogUiConvertible(
            title = R.string.alert__telematics_error__title,
            message = R.string.alert__telematics_error__message
        )
        is PauseRentalError.PolicyError -> error.toDialogWithListUiConvertible(
            title = R.string.alert__general_error__title,
            messagesRes = policyErrorsToStringRes(error.errors)
        )
    }

    /**
     * CheckInError has a single case here, the telematics failure, which is mapped to the shared
     * telematics dialog.
     */
    private fun handle(error: CheckInError) = when (error) {
        CheckInError.TelematicsError -> error.toDialogUiConvertible(
            R.string.alert__telematics_error__title,
            R.string.alert__telematics_error__message
        )
    }

}
