/*
 * Carries an optional LaunchableScreens value for the trips activity as navigation arguments:
 * fromBundle reads it back under the "screen" key and toBundle writes it there, and equality
 * depends on that single field.
 */
package com.quavedor.feature.trips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class TripsActivityArgs(val screen: LaunchableScreens? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripsActivityArgs {
            // Sets the class loader before reading so the bundle can restore the app's own screen
            // type.
            bundle.classLoader = TripsActivityArgs::class.java.classLoader
            return TripsActivityArgs(
                when {
                    // A missing key yields args with a null screen rather than an error; the type
                    // check can only throw when the key is present.
                    bundle.containsKey("screen") -> {
                        if (Parcelable::class.java.isAssignableFrom(LaunchableScreens::class.java) ||
                            Serializable::class.java.isAssignableFrom(
                                LaunchableScreens::class.java,
                            )
                        ) {
                            bundle.get("screen") as LaunchableScreens?
                        } else {
                            throw UnsupportedOperationException(
                                "${
                                    LaunchableScreens::class.java.name
                                } must implement Parcelable or Serializable or must be an " +
                                    "Enum.",
                            )
                        }
                    }

                    else -> null
                },
            )
        }
    }

    fun toBundle(): Bundle = Bundle().also {
        when {
            // Parcelable is tried first; when neither branch matches, the bundle is returned
            // without a screen entry.
            Parcelable::class.java.isAssignableFrom(LaunchableScreens::class.java) -> it.putParcelable(
                "screen",
                screen,
            )

            Serializable::class.java.isAssignableFrom(LaunchableScreens::class.java) -> it.putSerializable(
                "screen",
                screen as Serializable?,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripsActivityArgs) return false
        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        // Only screen is hashed, with null giving 0, which matches equals.
        var result = screen?.hashCode() ?: 0
        return result
    }

    override fun toString(): String = "TripsActivityArgs(screen=$screen)"
}
