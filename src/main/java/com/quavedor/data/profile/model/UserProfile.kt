/*
 * Holds a user's profile as Gson reads it, and moves it between Android components as a
 * `Parcelable`. Alert, full name and contact email are computed from the stored fields on each
 * access, not stored themselves. `writeToParcel` and `CREATOR.createFromParcel` must handle the
 * same fields in the same order with the same null markers. A field added to one without matching
 * the other shifts every later read.
 */
package com.quavedor.data.profile.model

import android.os.Parcel
import android.os.Parcelable

import com.quavedor.common.model.Money
import com.quavedor.data.invoice.model.Invoice
import com.quavedor.data.payment.model.UserPaymentMethod
import com.quavedor.data.rentals.model.Rental
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class UserProfile(
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val referralCode: String?,
    val gender: Gender?,
    val homeSystemId: String?,
    val language: String,
    val credit: Money?,
    val paymentMethod: UserPaymentMethod?,
    val lastRental: Rental?,
    @SerializedName("state")
    val activationState: ActivationState,
    @SerializedName("birthdate")
    val birthDate: LocalDate?,
    private val email: String?,
    private val unconfirmedEmail: String?,
    val phone: String?,
    val addressStreet: String?,
    val addressCity: String?,
    val addressZip: String?,
    val addressState: String?,
    val addressCountryCode: String?,
    val userCondition: String?,
    val subscriptionId: String?,
    val failedInvoice: Invoice?,
    val usedSystems: Set<String>,
    val completedReferralCount: Int
) : Parcelable {

    /**
     * Recomputed from `userCondition` and `failedInvoice` on every read, so a `copy()` with
     * changed fields gets a matching alert.
     */
    val alert: ProfileAlert
        get() = ProfileAlert.fromProfile(this)

    /**
     * Blank or null parts are dropped before joining, so "Ana", null, "Ruiz" gives "Ana Ruiz" with
     * one space. If all three are empty, the result is "".
     */
    val fullName: String
        get() = listOf(firstName, middleName, lastName)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")

    // Falls back to the unconfirmed address when no confirmed one is set.
    val contactEmail: String?
        get() = listOfNotNull(email, unconfirmedEmail).firstOrNull()

    enum class ActivationState {
        @SerializedName("unapproved")
        UNAPPROVED,
        @SerializedName("activated")
        ACTIVATED,
        @SerializedName("suspended")
        SUSPENDED;

        // Returns the lowercase wire form. Parceling writes `name` instead, because `valueOf` in
        // `createFromParcel` accepts only the uppercase constant name.
        override fun toString(): String = when (this) {
            UNAPPROVED -> "unapproved"
            ACTIVATED -> "activated"
            SUSPENDED -> "suspended"
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            // Reads values in exactly the order `writeToParcel` wrote them, consuming each null
            // flag before the value it guards.
            override fun createFromParcel(dest: Parcel): UserProfile {
                // Gender, last rental and failed invoice are each preceded by an int flag, 1 for
                // present and 0 for null. Used systems are a count followed by that many strings;
                // for example, {"a","b"} is 2, "a", "b".
                return UserProfile(
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    if (dest.readInt() != 0) Gender.valueOf(dest.readString()) else null,
                    dest.readString(),
                    dest.readString(),
                    dest.readParcelable<Money>(UserProfile::class.java.classLoader),
                    dest.readParcelable<UserPaymentMethod>(UserProfile::class.java.classLoader),
                    if (dest.readInt() != 0) Rental.CREATOR.createFromParcel(dest) else null,
                    ActivationState.valueOf(dest.readString()),
                    dest.readSerializable() as LocalDate?,
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    if (dest.readInt() != 0) Invoice.CREATOR.createFromParcel(dest) else null,
                    List(dest.readInt(), { dest.readString() }).toSet(),
                    dest.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        dest.writeString(referralCode)
        // Gender is written by its enum name after a presence flag, and is read back with
        // `valueOf`.
        if (gender != null) {
            dest.writeInt(1)
            dest.writeString(gender.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(homeSystemId)
        dest.writeString(language)
        // `writeParcelable` records the class name itself, including null, so credit and payment
        // method need no separate presence flag.
        dest.writeParcelable(credit, flags)
        dest.writeParcelable(paymentMethod, flags)
        // The rental is written inline with its own `writeToParcel` and no class name, so the
        // reader must call `Rental.CREATOR` directly after checking the flag.
        if (lastRental != null) {
            dest.writeInt(1)
            lastRental.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(activationState.name)
        // Written with `writeSerializable`, which handles null, matching the nullable cast on the
        // read side.
        dest.writeSerializable(birthDate)
        dest.writeString(email)
        dest.writeString(unconfirmedEmail)
        dest.writeString(phone)
        dest.writeString(addressStreet)
        dest.writeString(addressCity)
        dest.writeString(addressZip)
        dest.writeString(addressState)
        dest.writeString(addressCountryCode)
        dest.writeString(userCondition)
        dest.writeString(subscriptionId)
        if (failedInvoice != null) {
            dest.writeInt(1)
            failedInvoice.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The count goes first so the reader knows how many strings follow. Order within the set
        // does not matter because it is rebuilt as a set.
        dest.writeInt(usedSystems.size)
        usedSystems.forEach { dest.writeString(it) }
        // This is the last value written, so it must stay the last value read.
        dest.writeInt(completedReferralCount)
    }

}
