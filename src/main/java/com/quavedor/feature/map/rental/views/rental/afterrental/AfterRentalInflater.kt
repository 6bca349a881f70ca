/*
 * Binds the after-rental layout binding by inflating it into a given parent, so it can be passed
 * around as a plain function value.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AfterRentalBinding as AfterRentalLayoutBinding

internal object AfterRentalInflater : (LayoutInflater, ViewGroup) -> AfterRentalLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup) = AfterRentalLayoutBinding.inflate(layoutInflater, viewGroup)
}
