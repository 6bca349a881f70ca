package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import com.quavedor.feature.map.confirmation.RentalActionButtonView
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter.c
import io.reactivex.Observable

/**
 * Intent emitted when the user dismisses the error dialog.
 */
internal object ErrorDialogDismissIntent : c<RentalActionButtonView<Unit>, Unit> {
    /**
     * Binds the presenter's dismiss intent to the view's errorDialogDismiss stream.
     */
    override fun a(it: RentalActionButtonView<Unit>): Observable<Unit> = it.errorDialogDismiss
}
