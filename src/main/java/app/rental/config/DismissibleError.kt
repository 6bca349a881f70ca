/*
 * Lists the policy violations a rental flow may let the user dismiss, each bound to the snake_case
 * string Gson uses for it, and converts PolicyViolationType values into these constants.
 */
package app.rental.config

import com.quavedor.errorhandling.PolicyViolationType
import com.google.gson.annotations.SerializedName

enum class DismissibleError {
    @SerializedName("seat_must_be_closed")
    SEAT_MUST_BE_CLOSED,

    @SerializedName("top_case_must_be_closed")
    TOP_CASE_MUST_BE_CLOSED,

    @SerializedName("helmet_must_be_present")
    HELMET_MUST_BE_PRESENT,

    @SerializedName("must_be_charging")
    MUST_BE_CHARGING;

    companion object {
        /**
         * Only the four same-named PolicyViolationType constants match; any other type, or null,
         * yields null, and that one null makes filterDismissibleErrors return null for the whole
         * list.
         */
        fun fromErrorType(errorType: PolicyViolationType?): DismissibleError? {
            return when (errorType) {
                PolicyViolationType.SEAT_MUST_BE_CLOSED -> SEAT_MUST_BE_CLOSED
                PolicyViolationType.TOP_CASE_MUST_BE_CLOSED -> TOP_CASE_MUST_BE_CLOSED
                PolicyViolationType.HELMET_MUST_BE_PRESENT -> HELMET_MUST_BE_PRESENT
                PolicyViolationType.MUST_BE_CHARGING -> MUST_BE_CHARGING
                else -> null
            }
        }
    }
}
