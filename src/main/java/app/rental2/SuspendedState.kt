/*
 * Single-instance RentalException returned when the requester's validation status shows
 * suspension.
 */
package app.rental2

object SuspendedState: RentalException()
