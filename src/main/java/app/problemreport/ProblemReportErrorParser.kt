/*
 * Sorts failures from the problem report call so callers can pick out validation errors. parse
 * first checks for a QuavedorApiError, then convertValidationError wraps only the validation kind.
 */
package app.problemreport

import com.quavedor.errorhandling.QuavedorApiError

class ProblemReportErrorParser {

    /**
     * The API error becomes the cause of the new exception, so its details stay reachable through
     * the cause.
     */
    private fun convertValidationError(e: QuavedorApiError): Throwable =
            when (e) {
                is QuavedorApiError.ValidationError -> ProblemReportValidationException(e)
                else -> e
            }

    /**
     * Only QuavedorApiError.ValidationError gets wrapped; every other throwable, API or not,
     * returns unchanged.
     */
    fun parse(throwable: Throwable): Throwable =
            when (throwable) {
                is QuavedorApiError -> convertValidationError(throwable)
                else -> throwable
            }
}
