/*
 * Screen state rendered by the view: State carries progress and errors, and EmptyState replaces it
 * for good after a successful save.
 */
package com.quavedor.feature.settings.editprofile.name

sealed class NameViewState {
    object EmptyState : NameViewState()

    data class State(
        val progressState: ProgressState = ProgressState.IDLE,
        val inputsError: InputsError? = null,
        val otherError: OtherError? = null
    ) : NameViewState()

    enum class ProgressState { IN_PROGRESS, IDLE }

    enum class OtherError {
        UNKNOWN_ERROR
    }
}
