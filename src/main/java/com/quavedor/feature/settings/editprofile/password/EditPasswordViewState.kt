/*
 * Models what the password screen renders. EmptyState is reached after a successful update and is
 * never left. State holds the progress and optional errors, which default to IDLE and null.
 */
package com.quavedor.feature.settings.editprofile.password

sealed class EditPasswordViewState {

    object EmptyState : EditPasswordViewState()

    data class State(
        val progressState: ProgressState = EditPasswordViewState.ProgressState.IDLE,
        val newPasswordInputsError: NewPasswordInputsError? = null,
        val inputsError: InputsError? = null,
        val otherError: OtherError? = null
    ) : EditPasswordViewState()

    enum class ProgressState {
        IN_PROGRESS,
        IDLE
    }

    enum class NewPasswordInputsError {
        NOT_MATCHING
    }

    enum class OtherError {
        UNKNOWN_ERROR
    }
}
