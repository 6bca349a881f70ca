/*
 * Defines the view's four intents: cancel, continue, the error having been shown, and a policy
 * error switch toggled, carrying its tag and checked state.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import com.quavedor.common.model.SwitchTag
import com.quavedor.common.view.switchlist.SwitchBaseState

/**
 * Intents emitted by [ErrorDismissalView].
 */
sealed class ErrorDismissalEvent {
    object CancelClick : ErrorDismissalEvent()
    object RentalContinueClick : ErrorDismissalEvent()
    object ErrorShown : ErrorDismissalEvent()
    data class PolicyErrorSwitch(
        val switchTagState: SwitchBaseState<SwitchTag>
    ) : ErrorDismissalEvent()
}
