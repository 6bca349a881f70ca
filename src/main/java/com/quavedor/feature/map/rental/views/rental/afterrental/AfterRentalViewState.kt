/*
 * States the after-rental view can show. Only RentalEnded carries data to display.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental

import app.rental2.RentalStatus
import com.quavedor.data.rental.model.PriceBreakdown

sealed class AfterRentalViewState {
    object Idle : AfterRentalViewState()
    data class RentalEnded(val rental: RentalStatus, val priceBreakdown: PriceBreakdown) : AfterRentalViewState()
}
