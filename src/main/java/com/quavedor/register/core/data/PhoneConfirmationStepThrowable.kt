/*
 * Throwable carrying the single verification-code error for the phone confirmation step.
 */
package com.quavedor.register.core.data

import com.quavedor.register.core.data.model.PhoneConfirmationDataInvalidStepError

data class PhoneConfirmationStepThrowable(
    val registrationError: PhoneConfirmationDataInvalidStepError.VerificationCodeErrorCode
) : Throwable()
