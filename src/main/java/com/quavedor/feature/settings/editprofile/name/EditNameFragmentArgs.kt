/*
 * Holds the navigation arguments: the UserProfile being edited. fromBundle rebuilds it and throws
 * if the key is missing, if the type is neither Parcelable nor Serializable, or if the value is
 * null.
 */
package com.quavedor.feature.settings.editprofile.name

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavedor.data.profile.model.UserProfile
import java.io.Serializable

data class EditNameFragmentArgs(val userProfile: UserProfile) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNameFragmentArgs {
            // Sets the class loader so the Bundle can unpack UserProfile.
            bundle.classLoader = EditNameFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userProfile")) {
                throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UserProfile::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserProfile::class.java)
            ) {
                throw UnsupportedOperationException(UserProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A cast to a nullable type lets a stored null reach the clearer error below, while a
            // value of the wrong type throws ClassCastException.
            val userProfile = bundle.get("userProfile") as UserProfile?
            if (userProfile == null) {
                throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value.")
            }
            return EditNameFragmentArgs(userProfile)
        }
    }

}
