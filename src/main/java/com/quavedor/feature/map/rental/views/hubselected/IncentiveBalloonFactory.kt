/*
 * Builds a tooltip balloon that describes a vehicle incentive. It uses a custom text layout tinted
 * with the theme's incentive colour and puts the arrow on the given side. The balloon dismisses
 * when touched outside or clicked. After the build, the layout's incentiveInfoText view is filled
 * with the incentive's localized description, so that layout must contain that view.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.content.Context
import android.widget.TextView
import app.incentives.model.Incentive.VehicleIncentive
import com.quavedor.common.description.localizedAttributedDescription
import com.quavedor.common.getThemeColor
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import space.electra.R

object IncentiveBalloonFactory {

    fun createIncentiveBalloon(
        context: Context,
        incentive: VehicleIncentive,
        arrowOrientation: ArrowOrientation
    ): Balloon {
        val balloon = Balloon.Builder(context)
            .apply {
                layoutRes = R.layout.item_baloon_text
                setBackgroundColor(context.getThemeColor(R.attr.colorIncentiveBackground))
                this.arrowOrientation = arrowOrientation
                // A ratio of 0.5 centres the arrow along the balloon's edge.
                arrowPosition = 0.5f
                dismissWhenTouchOutside = true
                dismissWhenClicked = true
            }
            .build()

        val textView = balloon.getContentView().findViewById<TextView>(R.id.incentiveInfoText)
        textView.text = incentive.localizedAttributedDescription(context)

        return balloon
    }
}
