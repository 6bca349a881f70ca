/*
 * Carries the `UserProfile` the edit-email screen needs and rebuilds it from a navigation
 * `Bundle`, throwing rather than returning a partial object.
 */
package com.quavedor.feature.settings.editprofile.mail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavedor.data.profile.model.UserProfile
import java.io.Serializable

data class EditMailFragmentArgs(
    val userProfile: UserProfile
) : NavArgs {

    companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditMailFragmentArgs {
        // Sets the class loader so the stored profile can be unparcelled with this app's classes.
        bundle.setClassLoader(EditMailFragmentArgs::class.java.classLoader)
        val __arguments = EditMailFragmentArgs(
            if (bundle.containsKey("userProfile")) {
              // Runtime check that `UserProfile` can be stored in a `Bundle` at all.
              if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
              Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                  // A key that is present but holds null is rejected, because the property is
                  // non-null.
                  bundle.get("userProfile") as UserProfile? ?: throw IllegalArgumentException("""Argument "userProfile" is marked as non-null but was passed a null value.""")
              } else {
                  throw UnsupportedOperationException(UserProfile::class.java.name +
                              " must implement Parcelable or Serializable or must be an Enum.")
              }
            }  else {
              // There is no default, so a missing key is an error.
              throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
            })
        return __arguments
    }
}
}
