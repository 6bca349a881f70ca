/*
 * Converts throwables into UiConvertibleThrowable where a mapping exists, and only RentalException
 * goes through ErrorHandler. For any other throwable, mapError returns it unchanged and
 * convertOrNull returns null.
 */
package com.quavedor.common.error.provider

import app.rental2.RentalException
import com.quavedor.common.error.UiConvertibleThrowable

class ErrorPresenter(
    private val rentalFlowErrorMatcher: ErrorHandler
) {

    fun mapError(error: Throwable): Throwable =
        convertOrNull(error) ?: error

    fun convertOrNull(error: Throwable): UiConvertibleThrowable? {
        return when (error) {
            is RentalException -> rentalFlowErrorMatcher.convert(error)
            else -> null
        }
    }

}
