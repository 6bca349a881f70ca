/*
 * View states are either idle or an ErrorDismissal display state. from copies the type, switch map
 * and executing action from a result and leaves error null.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import com.quavedor.common.model.SwitchTag

/**
 * List of states of the error dismissal view
 */
sealed class ErrorDismissalViewState {

    object IdleViewState : ErrorDismissalViewState()

    data class ErrorDismissal(
        val policyDismissalType: PolicyDismissalType,
        val dismissibleErrorsState: Map<SwitchTag, Boolean>,
        val error: Throwable? = null,
        val executingRentalAction: PolicyDismissalType? = null
    ) : ErrorDismissalViewState() {
        companion object {
            internal fun from(
                errorDismissal: ErrorDismissalResult.ErrorDismissal
            ): ErrorDismissal {
                return ErrorDismissal(
                    policyDismissalType = errorDismissal.policyDismissalType,
                    dismissibleErrorsState = errorDismissal.dismissibleErrorsState,
                    executingRentalAction = errorDismissal.executingRentalAction
                )
            }
        }
    }
}
