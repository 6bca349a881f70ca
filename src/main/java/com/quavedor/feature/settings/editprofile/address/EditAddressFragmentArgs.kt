/*
 * Rebuilds this screen's navigation argument from a Bundle. fromBundle delegates to a private
 * extension that requires the "userProfile" key, requires UserProfile to be Parcelable or
 * Serializable, and requires the stored value to be non-null. Each failed check throws rather than
 * falling back to a default.
 */
package com.quavedor.feature.settings.editprofile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavedor.data.profile.model.UserProfile
import java.io.Serializable

data class EditAddressFragmentArgs(val userProfile: UserProfile) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle)= bundle.parseBundle()

        private fun Bundle.parseBundle(): EditAddressFragmentArgs {
            // The class loader is set before reading so the stored UserProfile can be unmarshalled
            // with this module's classes.
            classLoader = EditAddressFragmentArgs::class.java.classLoader
            if (containsKey("userProfile")) {
                if (!Parcelable::class.java.isAssignableFrom(UserProfile::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    throw UnsupportedOperationException(UserProfile::class.java.getName() + " " +
                            "must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets an explicit null stored under the key reach the error
                // below instead of failing inside the cast.
                val userProfile = get("userProfile") as UserProfile?
                return if (userProfile == null) throw IllegalArgumentException("Argument " +
                        "\"userProfile\" is marked as non-null but was passed a null value.") else
                    EditAddressFragmentArgs(userProfile)
            } else throw IllegalArgumentException("Required argument \"userProfile\" is missing " +
                    "and does not have an android:defaultValue")
        }
    }
}
