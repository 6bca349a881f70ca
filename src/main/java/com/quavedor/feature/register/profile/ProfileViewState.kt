/*
 * Holds the outcome of a profile submission as a sealed set of states; only the error state
 * carries data: both validation results and a one-shot event asking for a warning dialog.
 */
package com.quavedor.feature.register.profile

import com.quavedor.common.SingleEvent
import app.profile.AddressDataValidationResult
import app.profile.IdentificationDataValidationResult

data class ProfileViewState(val sendProfileViewState: State) {

    sealed class State {
        object Initial : State()
        object Submitted : State()
        data class Error(
            val idValid: IdentificationDataValidationResult,
            val addressValid: AddressDataValidationResult,
            val shouldShowWarningDialog: SingleEvent<WarningDialogEvent>
        ) : State()

        object Completed : State()
        object Cancelled : State()
    }

    object WarningDialogEvent
}
