/*
 * Holds the phone field's error codes for the number-sending step; the list may be null, and only
 * UNKNOWN lacks a SerializedName.
 */
package com.quavedor.register.core.data.model

import com.google.gson.annotations.SerializedName

data class PhoneNumberSendStepError(
    val phone: List<PhoneErrorCode>?
) {
    enum class PhoneErrorCode {
        @SerializedName("cannot_be_blank")
        PHONE_IS_BLANK,

        @SerializedName("is_invalid")
        PHONE_IS_INVALID,

        @SerializedName("has_already_been_taken")
        PHONE_IS_TAKEN,

        UNKNOWN
    }
}
