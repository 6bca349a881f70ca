/*
 * Terms step states: State while editing or submitting, with an optional error, and IdleState
 * after a successful submission.
 */
package com.quavedor.feature.register.terms

sealed class TermsViewState {
    data class State(
        val isInProgress: Boolean = false,
        val error: StepError? = null
    ) : TermsViewState() {
        sealed class StepError {
            object NoError : StepError()
            data class UserInputError(val agreementsNotAccepted: Boolean) : StepError()
        }
    }

    object IdleState : TermsViewState()
}
