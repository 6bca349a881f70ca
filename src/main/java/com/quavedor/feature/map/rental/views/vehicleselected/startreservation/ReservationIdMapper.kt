package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import app.checkout.RentalActivity
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import i.b.g0.k_2

internal object ReservationIdMapper : k_2<RentalActivity, Optional<String>> {
    override fun apply(it: RentalActivity): Optional<String> {
        // Any other activity, or a null from or id, gives None.
        return (it as? RentalActivity.VehicleSelected)?.from?.id.toOptional()
    }
}
