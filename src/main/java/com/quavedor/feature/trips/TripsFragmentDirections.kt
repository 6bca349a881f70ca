/*
 * Provides the navigation action to trip details: toDetails wraps a trip in a private
 * NavDirections whose arguments hold it under the "trip" key.
 */
package com.quavedor.feature.trips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import space.electra.R

class TripsFragmentDirections private constructor() {

    /**
     * As a data class, two actions with equal trips compare equal.
     */
    private data class NavigateToDetails(val trip: Trip) : NavDirections {
        override fun getActionId(): Int =
            R.id.navigate_to_details

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is preferred over Serializable; a Trip that is neither makes
                // getArguments throw.
                when {
                    Parcelable::class.java.isAssignableFrom(Trip::class.java) -> result.putParcelable(
                        "trip",
                        trip as Parcelable,
                    )

                    Serializable::class.java.isAssignableFrom(Trip::class.java) -> result.putSerializable(
                        "trip",
                        trip as Serializable,
                    )

                    else -> throw UnsupportedOperationException(
                        "${Trip::class.java.name} must implement Parcelable or Serializable or " +
                            "must be an Enum.",
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * This is the only way to obtain the action, since the outer class constructor is private.
         */
        fun toDetails(trip: Trip): NavDirections = NavigateToDetails(trip)
    }
}
