/*
 * Wraps an API validation error as its cause so callers can catch it by type.
 */
package app.problemreport

class ProblemReportValidationException(cause: Throwable): Throwable(cause)
