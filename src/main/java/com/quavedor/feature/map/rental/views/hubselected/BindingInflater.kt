/*
 * A stateless function object that turns a layout inflater and parent view group into the hub
 * details bottom sheet binding.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HubDetailsBottomSheetBinding

object BindingInflater : (LayoutInflater, ViewGroup) -> HubDetailsBottomSheetBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HubDetailsBottomSheetBinding {
        return HubDetailsBottomSheetBinding.inflate(layoutInflater, parent)
    }
}
