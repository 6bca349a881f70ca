/*
 * Parcelable set of launchable trip screens: a Trips singleton and TripDetails, which wraps one
 * Trip. Trips writes a single int marker and reads it back into the same object. TripDetails hands
 * its whole parcel layout to Trip, writing through trip.writeToParcel and reading through
 * Trip.CREATOR.
 */
package com.quavedor.feature.trips

import android.os.Parcel
import android.os.Parcelable

sealed class LaunchableScreens : Parcelable {

    object Trips : LaunchableScreens() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Must be non-zero, because createFromParcel returns Trips for any non-zero value and
            // null for 0.
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Trips> = object : Parcelable.Creator<Trips> {

            override fun createFromParcel(parcel: Parcel): Trips? {
                return if (parcel.readInt() != 0) Trips else null
            }

            override fun newArray(size: Int): Array<Trips?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TripDetails(val trip: Trip) : LaunchableScreens() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the trip's fields, so reading must go through Trip.CREATOR in the same
            // order.
            trip.writeToParcel(parcel, 0)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<TripDetails> {
                override fun createFromParcel(parcel: Parcel): TripDetails {
                    return TripDetails(Trip.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<TripDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
