/*
 * Models the outcome of error dismissal as either an ErrorDismissal carrying per-switch state or
 * HiddenDismissal. An ErrorDismissal can be built from a presenter SwitchesState through
 * fromSwitches. reconcile decides whether an existing result survives a new SwitchesState or is
 * rebuilt from it.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import app.rental.config.DismissibleError
import com.quavedor.common.model.SwitchTag

sealed class ErrorDismissalResult : ErrorDismissalBase() {

    data class ErrorDismissal(
        val policyDismissalType: PolicyDismissalType,
        val dismissibleErrorsState: Map<SwitchTag, Boolean>,
        val executingRentalAction: PolicyDismissalType?
    ) : ErrorDismissalResult() {
        /**
         * True only when both dismissal types are equal and the key tags equal the other side's
         * error names as ordered lists. The Boolean values are not compared, so a matching result
         * keeps its own switch positions. For example, tags [a, b] against names [b, a] fail,
         * while [a, b] against [a, b] match whatever each switch is set to.
         */
        private fun matchesSwitches(
            other: PolicyErrorDismissalPresenter.SwitchesState.ErrorDismissal
        ): Boolean {
            return when (policyDismissalType) {
                other.policyDismissalType -> {
                    val myTags = dismissibleErrorsState.keys.map { it.tag }
                    val otherTags = other.dismissibleErrorsState.map { it.name }
                    myTags == otherTags
                }
                else -> false
            }
        }

        /**
         * Reconciles current result with that of other state: keeps this one when the switches match
         */
        fun reconcile(
            other: PolicyErrorDismissalPresenter.SwitchesState.ErrorDismissal,
            listToMapTransformer: (List<DismissibleError>) -> Map<SwitchTag, Boolean>
        ): ErrorDismissal {
            // A rebuilt result loses executingRentalAction, because fromSwitches sets it to null,
            // and its switch map comes entirely from the transformer.
            return if (matchesSwitches(other)) this else fromSwitches(other, listToMapTransformer)
        }

        companion object {
            internal fun fromSwitches(
                switchesStateErrorDismissal: PolicyErrorDismissalPresenter.SwitchesState.ErrorDismissal,
                listToMapTransformer: (List<DismissibleError>) -> Map<SwitchTag, Boolean>
            ): ErrorDismissal {
                return ErrorDismissal(
                    policyDismissalType = switchesStateErrorDismissal.policyDismissalType,
                    dismissibleErrorsState = listToMapTransformer(switchesStateErrorDismissal.dismissibleErrorsState),
                    executingRentalAction = null
                )
            }
        }
    }

    object HiddenDismissal : ErrorDismissalResult()
}
