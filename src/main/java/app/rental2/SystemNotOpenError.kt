/*
 * Failure returned when reservation validation reports system_must_be_open.
 */
package app.rental2

object SystemNotOpenError : RentalException()
