/*
 * Wraps each rental action state in Visible; HonkPresenter applies it only when the vehicle
 * supports NUDGE.
 */
package com.quavedor.feature.map.rental.views.honk

import com.quavedor.feature.map.rental.state.VehicleActionState as RentalActionState
import io.reactivex.functions.Function

object ViewStateMapper : Function<RentalActionState, VehicleActionVisibility.Visible> {
    override fun apply(it: RentalActionState): VehicleActionVisibility.Visible =
        VehicleActionVisibility.Visible(it)
}
