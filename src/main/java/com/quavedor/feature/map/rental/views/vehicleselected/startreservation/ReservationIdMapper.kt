/*
 * Extracts the `from` id only when the activity is VehicleSelected; any other activity, or a null
 * `from`, reaches toOptional as null.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import app.checkout.RentalActivity
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal object ReservationIdMapper : Function<RentalActivity, Optional<String>> {
    override fun apply(it: RentalActivity): Optional<String> {
        return (it as? RentalActivity.VehicleSelected)?.from?.id.toOptional()
    }
}
