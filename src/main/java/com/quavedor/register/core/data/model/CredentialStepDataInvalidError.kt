/*
 * Holds the credential step's per-field validation errors, which Gson reads from the password and
 * email keys into lists of codes. Either list is null when its key is absent, and each enum
 * constant matches its SerializedName string.
 */
package com.quavedor.register.core.data.model

import com.google.gson.annotations.SerializedName

data class CredentialStepDataInvalidError(
    @SerializedName("password")
    val passwordErrors: List<PasswordErrorCode>?,
    @SerializedName("email")
    val emailErrors: List<EmailErrorCode>?
) {
    enum class EmailErrorCode {
        @SerializedName("cannot_be_blank")
        IS_BLANK,
        @SerializedName("is_invalid")
        IS_INVALID,
        @SerializedName("has_already_been_taken")
        IS_ALREADY_TAKEN
    }

    enum class PasswordErrorCode {
        @SerializedName("cannot_be_blank")
        IS_BLANK,
        @SerializedName("is_too_short(8)")
        TOO_SHORT,
        @SerializedName("is_too_long(128)")
        TOO_LONG
    }
}
