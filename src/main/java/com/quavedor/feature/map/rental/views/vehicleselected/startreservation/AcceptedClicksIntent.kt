package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import com.quavedor.feature.map.confirmation.RentalActionButtonView
import io.reactivex.Observable

/**
 * Intent emitting the user's accept clicks; the view is required to provide them.
 */
internal object AcceptedClicksIntent {
    /**
     * A view with no acceptedClicks fails binding with IllegalArgumentException rather than never
     * accepting.
     */
    fun bind(it: RentalActionButtonView<Unit>): Observable<Boolean> =
        it.acceptedClicks ?: throw IllegalArgumentException("Required value was null.")
}
