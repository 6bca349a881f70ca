/*
 * Function object that inflates the vehicle image binding, imported under a longer alias, from an
 * inflater into a parent.
 */
package com.quavedor.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.VehicleImageBinding as VehicleIdentyfyingViewVehicleImageBinding

internal object VehicleImageBindingFunction : (LayoutInflater, ViewGroup) -> VehicleIdentyfyingViewVehicleImageBinding {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup) = VehicleIdentyfyingViewVehicleImageBinding.inflate(p1, p2)
}
