/*
 * Holds a hub bottom sheet view and gives callers its BottomSheetBehavior on demand.
 */
package com.quavedor.feature.map.rental.views.hubselected

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetBehaviorProvider(val view: HubBottomSheetView) :
    () -> BottomSheetBehavior<HubBottomSheetView> {
    override fun invoke(): BottomSheetBehavior<HubBottomSheetView> {
        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior.
        return BottomSheetBehavior.from(view)
    }

}
