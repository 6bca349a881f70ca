/*
 * Returns the BottomSheetBehavior attached to the given view group on each call, exposing the
 * lookup as a plain function type.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetBehaviorFactory(private val viewGroup: VehicleSelectedViewGroup) : () -> BottomSheetBehavior<VehicleSelectedViewGroup> {
    override fun invoke(): BottomSheetBehavior<VehicleSelectedViewGroup> {
        return BottomSheetBehavior.from(viewGroup)
    }
}
