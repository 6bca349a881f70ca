/*
 * Error carrying which validation rule the input failed: too short or too long.
 */
package com.quavedor.feature.reportproblem

internal data class DataValidateThrowable(val validateError: ValidateError) : Throwable() {

    enum class ValidateError {

        TOO_SHORT,

        TOO_LONG
    }
}
