/*
 * Parcelable description of what a problem report concerns: a reservation, rental or trip, each
 * with its system id, so it can travel through intents and fragment arguments.
 */
package com.quavedor.feature.reportproblem

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ProblemContext : Parcelable {

    abstract val systemId: String

    @Parcelize
    data class Reservation(val reservationId: String, override val systemId: String) : ProblemContext()

    @Parcelize
    data class Rental(val rentalId: String, override val systemId: String) : ProblemContext()

    @Parcelize
    data class Trip(val tripId: String, override val systemId: String) : ProblemContext()
}
