/*
 * Maps validation failures from phone-code confirmation into a PhoneConfirmationStepThrowable that
 * carries the first verification-code error, parsed from the details with Gson. Non-API throwables
 * and other API errors pass through.
 */
package com.quavedor.register.core.data

import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.register.core.data.model.PhoneConfirmationDataInvalidStepError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RegistrationErrorMapper(private val gson: Gson) {
    class RegistrationTypeToken : TypeToken<PhoneConfirmationDataInvalidStepError>()
    /**
     * Falls back to UNKNOWN when verificationCode is missing or empty. This way a validation
     * failure always produces a code for the caller to handle.
     */
    private fun mapValidationError(e: QuavedorApiError): Throwable = when (e) {
        is QuavedorApiError.ValidationError -> {
            (
                gson.fromJson<PhoneConfirmationDataInvalidStepError>(
                    e.details, RegistrationTypeToken().type
                ).verificationCode?.firstOrNull()
                    ?: PhoneConfirmationDataInvalidStepError.VerificationCodeErrorCode.UNKNOWN
                )
                .let { details ->
                    PhoneConfirmationStepThrowable(details)
                }
        }
        else -> e
    }

    fun map(throwable: Throwable): Throwable = when (throwable) {
        is QuavedorApiError -> mapValidationError(throwable)
        else -> throwable
    }
}
