/*
 * Pairs an optional reservation status with an optional rental status; either or both may be null.
 */
package com.quavedor.data.rental.model

import app.rental2.RentalStatus
import app.rental2.ReservationStatus

internal data class CurrentActivityApiModel(
    val reservation: ReservationStatus? = null,
    val rental: RentalStatus? = null
)
