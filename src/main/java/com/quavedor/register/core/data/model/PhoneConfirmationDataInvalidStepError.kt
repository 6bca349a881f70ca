/*
 * Holds the confirmation code's error list, which may be null; unlike INVALID_VERIFICATION_CODE,
 * UNKNOWN has no SerializedName.
 */
package com.quavedor.register.core.data.model

import com.google.gson.annotations.SerializedName

data class PhoneConfirmationDataInvalidStepError(
    val verificationCode: List<VerificationCodeErrorCode>?
) {
    enum class VerificationCodeErrorCode {
        @SerializedName("is_invalid")
        INVALID_VERIFICATION_CODE,

        UNKNOWN
    }
}
