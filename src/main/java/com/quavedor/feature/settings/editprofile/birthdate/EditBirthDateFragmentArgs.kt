/*
 * Rebuilds the birth date screen's navigation arguments from a Bundle, where userProfile is
 * required and must be non-null.
 */
package com.quavedor.feature.settings.editprofile.birthdate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavedor.data.profile.model.UserProfile
import java.io.Serializable

data class EditBirthDateFragmentArgs(
        val userProfile: UserProfile
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditBirthDateFragmentArgs {
            // Set first so the bundle can load the profile's class when it unparcels the value.
            bundle.setClassLoader(EditBirthDateFragmentArgs::class.java.classLoader)
            val __userProfile : UserProfile?
            if (bundle.containsKey("userProfile")) {
                // Checks the declared type, not the stored value; a type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    __userProfile = bundle.get("userProfile") as UserProfile?
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, both with
                // IllegalArgumentException.
                if (__userProfile == null) {
                    throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userProfile\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EditBirthDateFragmentArgs(__userProfile)
        }
    }
}
