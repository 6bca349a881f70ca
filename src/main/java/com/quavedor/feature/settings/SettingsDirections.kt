/*
 * Builds navigation directions for the settings screens. Each companion factory returns a
 * NavDirections whose action id names the destination and whose arguments Bundle carries at most
 * one value. The four profile-editing actions put the UserProfile under the key "userProfile", the
 * documents action puts the IdentificationDocumentType under "documentType", and the remaining
 * actions carry only an id. The argument-carrying classes are private, so callers reach them only
 * through the factories and see them as plain NavDirections.
 */
package com.quavedor.feature.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.register.core.data.IdentificationDocumentType
import java.io.Serializable
import space.electra.R

class SettingsDirections {
  /**
   * Direction to the address editor carrying the profile to edit; equality and hash depend only on
   * that profile, so two directions built from equal profiles compare equal.
   */
  private class EditAddressAction(
    private val userProfile: UserProfile
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navHostFragment_to_editAddressFragment

    /**
     * Chooses the Bundle entry kind at run time from the interfaces UserProfile implements:
     * Parcelable wins when both apply, Serializable is the fallback, and a type with neither makes
     * this method throw UnsupportedOperationException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        // The receiving side has to look the profile up under this same key, so renaming it here
        // alone would break the hand-off.
        result.putParcelable("userProfile", this.userProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("userProfile", this.userProfile as Serializable)
      } else {
        throw UnsupportedOperationException(UserProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Compares by profile only, matching hashCode below, so directions built from equal profiles
     * behave as the same key in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditAddressAction) return false
      if (userProfile != other.userProfile) return false
      return true
    }

    /**
     * Hashes only the profile, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
      var result = userProfile.hashCode()
      return result
    }

    /**
     * Names the action after its navigation id rather than after this class.
     */
    override fun toString(): String {
      return "ActionNavHostFragmentToEditAddressFragment(userProfile=$userProfile)"
    }
  }

  /**
   * Same argument handling and equality as the address action, but leads to the birth-date editor.
   */
  private class EditBirthDateAction(
    private val userProfile: UserProfile
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navHostFragment_to_editBirthDateFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putParcelable("userProfile", this.userProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("userProfile", this.userProfile as Serializable)
      } else {
        throw UnsupportedOperationException(UserProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditBirthDateAction) return false
      if (userProfile != other.userProfile) return false
      return true
    }

    override fun hashCode(): Int {
      var result = userProfile.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionNavHostFragmentToEditBirthDateFragment(userProfile=$userProfile)"
    }
  }

  /**
   * Mail-editor counterpart of the address action, with the same key and the same equality on the
   * profile.
   */
  private class EditMailAction(
    private val userProfile: UserProfile
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navHostFragment_to_editMailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putParcelable("userProfile", this.userProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("userProfile", this.userProfile as Serializable)
      } else {
        throw UnsupportedOperationException(UserProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditMailAction) return false
      if (userProfile != other.userProfile) return false
      return true
    }

    override fun hashCode(): Int {
      var result = userProfile.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionNavHostFragmentToEditMailFragment(userProfile=$userProfile)"
    }
  }

  /**
   * Name-editor counterpart; only the action id and the toString text differ from the other
   * profile actions.
   */
  private class EditNameAction(
    private val userProfile: UserProfile
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navHostFragment_to_editNameFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putParcelable("userProfile", this.userProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("userProfile", this.userProfile as Serializable)
      } else {
        throw UnsupportedOperationException(UserProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditNameAction) return false
      if (userProfile != other.userProfile) return false
      return true
    }

    override fun hashCode(): Int {
      var result = userProfile.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionNavHostFragmentToEditNameFragment(userProfile=$userProfile)"
    }
  }

  /**
   * Carries a document type instead of a profile, under the key "documentType"; its equality and
   * hash follow that type alone.
   */
  private class UpdateDocumentsAction(
    private val documentType: IdentificationDocumentType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navHostFragment_to_updateDocumentsFragment

    /**
     * Same run-time choice as the profile actions; an enum type lands in the Serializable branch
     * because every Java enum implements Serializable, unless it also implements Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(IdentificationDocumentType::class.java)) {
        result.putParcelable("documentType", this.documentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IdentificationDocumentType::class.java))
          {
        result.putSerializable("documentType", this.documentType as Serializable)
      } else {
        throw UnsupportedOperationException(IdentificationDocumentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpdateDocumentsAction) return false
      if (documentType != other.documentType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = documentType.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionNavHostFragmentToUpdateDocumentsFragment(documentType=$documentType)"
    }
  }

  /**
   * The factories are the only way to build these directions from outside, and each call returns a
   * new instance.
   */
  companion object {
    fun editAddressAction(userProfile: UserProfile): NavDirections =
      EditAddressAction(userProfile)

    fun editBirthDateAction(userProfile: UserProfile): NavDirections =
      EditBirthDateAction(userProfile)

    fun editMailAction(userProfile: UserProfile): NavDirections =
      EditMailAction(userProfile)

    fun editNameAction(userProfile: UserProfile): NavDirections =
      EditNameAction(userProfile)

    /**
     * The password, Onfido, selfie and payment destinations take no arguments, so
     * ActionOnlyNavDirections is enough: it carries the action id and an empty Bundle.
     */
    fun editPasswordAction(): NavDirections =
      ActionOnlyNavDirections(R.id.action_navHostFragment_to_editPasswordFragment)

    fun updateDocumentsAction(documentType: IdentificationDocumentType): NavDirections =
      UpdateDocumentsAction(documentType)

    fun updateOnfidoAction(): NavDirections =
      ActionOnlyNavDirections(R.id.action_navHostFragment_to_updateOnfidoFragment)

    fun updateSelfieAction(): NavDirections =
      ActionOnlyNavDirections(R.id.action_navHostFragment_to_updateSelfieFragment)

    fun paymentUpdateAction(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_fragment_to_payment_update_navigation_graph)
  }
}
