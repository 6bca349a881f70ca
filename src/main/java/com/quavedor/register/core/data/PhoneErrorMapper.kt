/*
 * Maps phone-number validation failures from the API into a PhoneStepThrowable. Non-API throwables
 * and API errors that are not validation errors are returned unchanged.
 */
package com.quavedor.register.core.data

import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.register.core.data.model.PhoneNumberSendStepError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PhoneErrorMapper(private val gson: Gson) {
    class PhoneTypeToken : TypeToken<PhoneNumberSendStepError>()
    /**
     * A ValidationError always yields a code: the first one in the phone list, or UNKNOWN when the
     * list is missing or empty. For other API errors the when gives null, and the trailing elvis
     * then returns the original error.
     */
    private fun mapValidationError(e: QuavedorApiError): Throwable = when (e) {
        is QuavedorApiError.ValidationError -> {
            gson.fromJson<PhoneNumberSendStepError>(
                e.details, PhoneTypeToken().type
            ).phone?.firstOrNull()
                ?: PhoneNumberSendStepError.PhoneErrorCode.UNKNOWN
        }
        else -> null
    }?.let { details ->
        PhoneStepThrowable(details)
    }
        ?: e

    fun map(throwable: Throwable): Throwable = when (throwable) {
        is QuavedorApiError -> mapValidationError(throwable)
        else -> throwable
    }
}
