/*
 * Passes each received index to the vehicle identifying image's selectView, so the image shows
 * that view.
 */
package com.quavedor.feature.map.rental.views.hubselected

import com.quavedor.common.view.VehicleIdentifyingImage

internal class FadeToNextViewFunction(private val image: VehicleIdentifyingImage) : (Int) -> Unit {

    override fun invoke(value: Int) {
        image.selectView(value)
    }
}
