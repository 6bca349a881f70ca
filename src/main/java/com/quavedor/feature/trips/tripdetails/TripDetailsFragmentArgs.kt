/*
 * Carries the single required navigation argument, a Trip, to and from a Bundle under the key
 * "trip". toBundle stores it as Parcelable if Trip implements that, and as Serializable otherwise.
 * fromBundle reads it back and throws rather than returning an absent or null trip.
 */
package com.quavedor.feature.trips.tripdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavedor.feature.trips.Trip
import java.io.Serializable

data class TripDetailsFragmentArgs(
    val trip: Trip
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripDetailsFragmentArgs {
            // The class loader is set before reading so that a parcelled Trip can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(TripDetailsFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // bundle.get returns whichever form toBundle stored, so one cast covers both
                    // the Parcelable and the Serializable path.
                    __trip = bundle.get("trip") as Trip?
                    if (__trip == null) {
                        throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return TripDetailsFragmentArgs(__trip)
        }
    }
}
