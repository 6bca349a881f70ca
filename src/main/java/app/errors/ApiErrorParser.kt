/*
 * Converts a QuavedorApiError to a domain throwable, or returns null to keep it.
 */
package app.errors

import com.quavedor.errorhandling.QuavedorApiError

interface ApiErrorParser<out T : Throwable> {
  fun parse(error: QuavedorApiError): T?
}
