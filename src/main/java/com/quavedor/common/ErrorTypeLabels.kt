/*
 * Maps each DismissibleError to the string resource of its dismissal confirmation text, with
 * labelResOf as an alias; the when has no else branch, so a new error value stops compilation
 * until it is mapped here.
 */
package com.quavedor.common

import androidx.annotation.StringRes
import app.rental.config.DismissibleError
import space.electra.R

@StringRes
fun DismissibleError.titleRes() = when (this) {
    DismissibleError.MUST_BE_CHARGING -> R.string.policy_error_dismissal__confirm__is_charging
    DismissibleError.SEAT_MUST_BE_CLOSED -> R.string.policy_error_dismissal__confirm__seat_is_closed
    DismissibleError.TOP_CASE_MUST_BE_CLOSED -> R.string.policy_error_dismissal__confirm__top_case_is_closed
    DismissibleError.HELMET_MUST_BE_PRESENT -> R.string.policy_error_dismissal__confirm__helmet_is_present
}

fun DismissibleError.labelResOf() = titleRes()
