/*
 * Turns an API validation failure from registration finalization into a
 * RegisterFinalizeErrorThrowable holding the set of steps that failed. Gson reads these steps as a
 * list from the error details. Other throwables are returned as they are.
 */
package com.quavedor.register.core.data

import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.register.core.data.model.StepWithFailureDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ErrorSetMapper(private val gson: Gson) {
    class ErrorSetTypeToken : TypeToken<List<StepWithFailureDetails>>()
    private fun mapValidationError(e: QuavedorApiError): Throwable = when (e) {
        is QuavedorApiError.ValidationError -> {
            // Entries without a step are dropped and duplicates collapse in the set, so steps A,
            // null, A give {A}.
            gson.fromJson<List<StepWithFailureDetails>>(e.details, ErrorSetTypeToken().type)
                .mapNotNull { error ->
                    error.step
                }
                .toSet()
                .let { details ->
                    RegisterFinalizeErrorThrowable(details)
                }
        }
        else -> e
    }

    fun map(throwable: Throwable): Throwable = when (throwable) {
        is QuavedorApiError -> mapValidationError(throwable)
        else -> throwable
    }
}
