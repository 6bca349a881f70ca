/*
 * Two states for the map warning bar: the show state carries the UI error to display, and the
 * hidden state carries nothing.
 */
package com.quavedor.feature.map.rental.alerts

import com.quavedor.common.error.UiError

sealed class WarningState {
    class ShowWarningState(val uiError: UiError) :
        WarningState() {
        /**
         * Equality and hashCode follow the wrapped uiError, so two states holding equal errors
         * compare equal.
         */
        override fun equals(other: Any?) = this === other || (other is ShowWarningState && uiError == other.uiError)

        override fun hashCode() = uiError.hashCode()

        override fun toString() = "Show(uiError=$uiError)"
    }

    object HiddenWarningState : WarningState()
}
