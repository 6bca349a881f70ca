package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import com.quavedor.feature.map.confirmation.RentalActionButtonView
import io.reactivex.Observable

/**
 * Intent emitted when the user dismisses the error dialog.
 */
internal object ErrorDialogDismissIntent {
    /**
     * Binds the presenter's dismiss intent to the view's errorDialogDismiss stream.
     */
    fun bind(it: RentalActionButtonView<Unit>): Observable<Unit> = it.errorDialogDismiss
}
