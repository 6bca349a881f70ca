/*
 * Carries one customer service entry, a display name and a formatted number, and implements
 * Parcelable by hand so lists of entries fit in fragment arguments.
 */
package com.quavedor.feature.customerservice

import android.os.Parcel
import android.os.Parcelable

data class ServicePhoneNumber(
    val serviceName: String,
    val formattedPhoneNumber: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName)
        parcel.writeString(formattedPhoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<ServicePhoneNumber> {
            // Reads the fields in the same order that writeToParcel writes them; both were written
            // as non-null strings.
            override fun createFromParcel(parcel: Parcel): ServicePhoneNumber {
                return ServicePhoneNumber(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ServicePhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

}
