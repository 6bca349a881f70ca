/*
 * Wraps the generated binding's two-argument inflate in a stateless function object, so callers
 * inflate the details sheet into a given parent through a function type.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.VehicleDetailsSheetBinding as VehicleDetailsBottomSheetBinding

internal object VehicleDetailsInflater: (LayoutInflater, ViewGroup) -> VehicleDetailsBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): VehicleDetailsBottomSheetBinding {
        return VehicleDetailsBottomSheetBinding.inflate(inflater, parent)
    }
}
