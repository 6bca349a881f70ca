/*
 * Common throwable base for every reservation and rental failure type.
 */
package app.rental2

sealed class RentalException : Throwable()
