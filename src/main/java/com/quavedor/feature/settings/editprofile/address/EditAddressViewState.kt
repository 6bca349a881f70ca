/*
 * Holds the edit-address screen's submission state, which defaults to Idle; an Error carries the
 * address validation result and whether a warning dialog should be shown or stay idle.
 */
package com.quavedor.feature.settings.editprofile.address

import app.profile.AddressDataValidationResult

data class EditAddressViewState(
    val state: SendState = SendState.Idle
) {
    sealed class SendState {
        object Submitting : SendState()
        object Submitted : SendState()
        object Idle : SendState()
        object Dismissed : SendState()
        data class Error(
            val addressValidity: AddressDataValidationResult,
            val shouldShowWarningDialog: WarningDialogState
        ) : SendState()
    }

    enum class WarningDialogState {
        SHOW,
        IDLE
    }
}
