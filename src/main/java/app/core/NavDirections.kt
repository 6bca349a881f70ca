/*
 * Supplies the navigation requests for the top-level destinations. Login, register, help and
 * settings carry only an action id and no arguments. The trips request can also carry an optional
 * LaunchableScreens value under the "screen" key.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import com.quavedor.feature.trips.LaunchableScreens
import java.io.Serializable
import space.electra.R

class NavDirections {
    companion object {
        /**
         * The return type is fully qualified because this class's own name, NavDirections, hides
         * the androidx interface inside this file.
         */
        fun toLogin() : androidx.navigation.NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_login)
        }

        fun toRegister() : androidx.navigation.NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_register)
        }

        fun toHelp() : androidx.navigation.NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_help)
        }

        /**
         * With the default null, the arguments still hold a "screen" entry set to null whenever
         * LaunchableScreens is Parcelable or Serializable.
         */
        fun toTrips(screen: LaunchableScreens? = null) : androidx.navigation.NavDirections {
            return NavigateToTripsAction(screen)
        }

        fun toSettings() : androidx.navigation.NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_settings)
        }
    }

    private class NavigateToTripsAction(private val screen: LaunchableScreens? = null) : androidx.navigation.NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                // Unlike the invoice action, a type that is neither Parcelable nor Serializable
                // raises no error here, and the bundle is returned empty.
                if (Parcelable::class.java.isAssignableFrom(LaunchableScreens::class.java)) {
                    putParcelable("screen", screen)
                } else if (Serializable::class.java.isAssignableFrom(LaunchableScreens::class.java)) {
                    putSerializable("screen", screen as Serializable?)
                }
            }
        }

        override fun getActionId(): Int {
            return R.id.navigate_to_trips
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToTripsAction) return false

            if (screen != other.screen) return false

            return true
        }

        /**
         * A null screen hashes to 0, so two default trip actions are equal and share a hash.
         */
        override fun hashCode(): Int {
            return screen?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NavigateToTrips(screen=$screen)"
        }
    }
}
