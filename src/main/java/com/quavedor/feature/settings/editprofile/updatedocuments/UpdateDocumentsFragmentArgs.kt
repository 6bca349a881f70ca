/*
 * Holds the single required documentType navigation argument and rebuilds it from a Bundle.
 * fromBundle sets the class loader so the stored value can be unmarshalled. It throws
 * IllegalArgumentException when the key is missing or maps to null, and
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package com.quavedor.feature.settings.editprofile.updatedocuments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quavedor.register.core.data.IdentificationDocumentType
import java.io.Serializable

internal data class UpdateDocumentsFragmentArgs(
    val documentType: IdentificationDocumentType,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateDocumentsFragmentArgs {
      bundle.setClassLoader(UpdateDocumentsFragmentArgs::class.java.classLoader)
      val __documentType : IdentificationDocumentType?
      if (bundle.containsKey("documentType")) {
        // A Kotlin enum class passes this check, since enums are Serializable on the JVM.
        if (Parcelable::class.java.isAssignableFrom(IdentificationDocumentType::class.java) ||
            Serializable::class.java.isAssignableFrom(IdentificationDocumentType::class.java)) {
          __documentType = bundle.get("documentType") as IdentificationDocumentType?
        } else {
          throw UnsupportedOperationException(IdentificationDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__documentType == null) {
          throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
      }
      return UpdateDocumentsFragmentArgs(__documentType)
    }
  }
}
