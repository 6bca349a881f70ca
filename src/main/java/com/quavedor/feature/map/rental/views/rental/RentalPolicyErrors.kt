/*
 * Turns the policy violations reported for a rental action into string resource ids for display,
 * one id per violation.
 */
package com.quavedor.feature.map.rental.views.rental

import com.quavedor.errorhandling.PolicyViolationType
import space.electra.R

/**
 * Keeps the list order and any duplicates, and an empty list gives an empty list.
 */
internal fun List<PolicyViolationType>.toStringsResList() =
    map { it.toStringRes() }

/**
 * This `when` is an expression with no `else` branch, so it must stay exhaustive: a new enum
 * constant will not compile until it gets a case here. A null type falls back to the unknown-error
 * message.
 */
internal fun PolicyViolationType?.toStringRes() = when (this) {
  PolicyViolationType.CENTRAL_STAND_MUST_BE_DOWN -> R.string.policy_error__central_stand_must_be_down
  PolicyViolationType.DRIVER_LICENSE_NOT_ELIGIBLE -> R.string.policy_error__driver_license_not_eligible
  PolicyViolationType.HANDBRAKE_MUST_BE_APPLIED -> R.string.policy_error__handbrake_must_be_applied
  PolicyViolationType.NO_GPS_RECEPTION -> R.string.policy_error__no_gps_reception
  PolicyViolationType.MUST_BE_POWERED_OFF -> R.string.policy_error__must_be_powered_off
  PolicyViolationType.MUST_BE_LOCKED -> R.string.policy_error__must_be_locked
  PolicyViolationType.MUST_BE_INSIDE_GEO_FENCE -> R.string.policy_error__must_be_inside_geo_fence
  PolicyViolationType.KEYFOB_MUST_BE_PRESENT -> R.string.policy_error__keyfob_must_be_present
  PolicyViolationType.SEAT_MUST_BE_CLOSED -> R.string.policy_error__seat_must_be_closed
  PolicyViolationType.TOP_CASE_MUST_BE_CLOSED -> R.string.policy_error__top_case_must_be_closed
  PolicyViolationType.HELMET_MUST_BE_PRESENT -> R.string.policy_error__helmet_must_be_present
  PolicyViolationType.MUST_BE_CHARGING -> R.string.policy_error__must_be_charging
  PolicyViolationType.RESERVATION_COOLDOWN_ACTIVE -> R.string.policy_error__reservation_cooldown_active
  PolicyViolationType.MUST_BE_AT_HUB -> R.string.policy_error__must_be_at_hub
  PolicyViolationType.MUST_BE_AT_HUB_OR_INSIDE_GEO_FENCE -> R.string.policy_error__must_be_at_hub_or_inside_geo_fence
  // This violation reuses the hub-too-far alert text rather than a `policy_error` string.
  PolicyViolationType.MUST_BE_CLOSER_TO_HUB -> R.string.alert__hub_too_far__message
  null -> R.string.policy_error___unknown
}

/** The policy errors of a failed rental action as their messages (ErrorHandler names it so). */
internal fun policyErrorsToStringRes(errors: List<PolicyViolationType>) = errors.toStringsResList()
