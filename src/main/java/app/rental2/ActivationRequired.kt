/*
 * Single-instance RentalException that RentalErrorMapper returns when the requester must be
 * activated.
 */
package app.rental2

object ActivationRequired: RentalException()
