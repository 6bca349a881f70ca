/*
 * Groups reservation validation messages by category; user errors parse into a fixed enum, while
 * the other categories stay plain strings.
 */
package com.quavedor.data.rental.model

import com.google.gson.annotations.SerializedName

data class ReservationValidationError(
    val user: List<UserErrorType>?,
    val userAvailableReservationsCount: List<String>?,
    val vehicle: List<String>?,
    val system: List<String>?
) {
    enum class UserErrorType {
        /**
         * Gson matches the literal phrase with spaces, unlike the underscored label below.
         */
        @SerializedName("must be activated")
        INACTIVE,

        @SerializedName("is_suspended")
        SUSPENDED
    }
}
