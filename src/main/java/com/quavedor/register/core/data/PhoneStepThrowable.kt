/*
 * Throwable carrying the error code from sending the phone number.
 */
package com.quavedor.register.core.data

import com.quavedor.register.core.data.model.PhoneNumberSendStepError

data class PhoneStepThrowable(
    val registrationError: PhoneNumberSendStepError.PhoneErrorCode
) : Throwable()
