/*
 * Inflates the pause-rental sheet binding into a parent view, as a singleton function object that
 * fits any (LayoutInflater, ViewGroup) -> binding parameter.
 */
package com.quavedor.feature.map.rental.views.pause

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PauseRentalSheetBinding as PauseRentalTopSheetBinding

object PauseRentalTopSheetInflater : (LayoutInflater, ViewGroup) -> PauseRentalTopSheetBinding {
    override fun invoke(inflater: LayoutInflater,
                        parent: ViewGroup): PauseRentalTopSheetBinding =
            PauseRentalTopSheetBinding.inflate(inflater, parent)
}
