/*
 * Builds an incentive's display text: the plain form fills a string resource with the minimum ride
 * duration as a minute label (zero if absent) and the discount description (empty if absent), and
 * the attributed form runs that text through emphasize with a highlight string. Neither when has
 * an else, so a new Incentive subtype needs a branch in both.
 */
package com.quavedor.common.description

import android.content.Context
import android.text.SpannableStringBuilder
import app.incentives.model.Incentive
import app.incentives.model.Incentive.VehicleIncentive
import com.quavedor.common.duration.MinuteLabelFormatter
import com.quavedor.common.text.emphasize
import org.threeten.bp.Duration
import space.electra.R

fun Incentive.localizedAttributedDescription(context: Context): SpannableStringBuilder = when (this) {
    is VehicleIncentive -> localizedDescription(context).emphasize(
        context.getString(R.string.incentive__idle_vehicle__explanation_highlight)
    )
}

fun Incentive.localizedDescription(context: Context): String = when (this) {
    is VehicleIncentive -> {
        context.getString(
            R.string.incentive__idle_vehicle__explanation,
            MinuteLabelFormatter.format(context, minimumRideDuration ?: Duration.ZERO),
            discount?.description.orEmpty()
        )
    }
}
