/*
 * Declares the Mosby MVP view contract: the presenter subscribes to the four intent streams and
 * sends each reduced ErrorDismissalViewState back through renderViewState.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface ErrorDismissalView : MvpView {
    fun renderViewState(viewState: ErrorDismissalViewState)

    val policyErrorSwitchChange: Observable<ErrorDismissalEvent.PolicyErrorSwitch>
    val errorShown: Observable<ErrorDismissalEvent.ErrorShown>
    val rentalContinueClicks: Observable<ErrorDismissalEvent.RentalContinueClick>
    val cancelClicks: Observable<ErrorDismissalEvent.CancelClick>
}
