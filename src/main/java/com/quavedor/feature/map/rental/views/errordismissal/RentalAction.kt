/*
 * Closed set of rental action outcomes: an error carrying its throwable, retry, dismiss or
 * success.
 */
package com.quavedor.feature.map.rental.views.errordismissal

sealed class RentalAction : ErrorDismissalBase() {
    data class RentalActionError(val throwable: Throwable) : RentalAction()
    object Retry : RentalAction()
    object Dismiss : RentalAction()
    object Success : RentalAction()
}
