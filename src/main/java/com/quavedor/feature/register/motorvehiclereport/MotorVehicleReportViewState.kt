/*
 * Screen state is either the editable State, with a progress flag and at most one error, or the
 * terminal NextStepState after submission. UserInputError carries both validation flags, and
 * hasErrors is true when either flag is set.
 */
package com.quavedor.feature.register.motorvehiclereport

sealed class MotorVehicleReportViewState {

    data class State(
        val isInProgress: Boolean = false,
        val error: ErrorState? = null
    ) : MotorVehicleReportViewState() {

        sealed class ErrorState {

            object NetworkError : ErrorState()

            data class UserInputError(
                val agreementsNotAccepted: Boolean,
                val signatureIsBlank: Boolean
            ) : ErrorState() {

                fun hasErrors() = agreementsNotAccepted || signatureIsBlank
            }
        }
    }

    object NextStepState : MotorVehicleReportViewState()
}
