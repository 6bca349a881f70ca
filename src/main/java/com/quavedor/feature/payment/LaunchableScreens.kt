/*
 * Describes which screen the payment activity opens, as a parcelable sealed type sent in an intent
 * extra. Menu writes only a marker int, and InvoiceRequiringAuth writes its invoice as a nested
 * parcelable. Each subtype has a static CREATOR for reading the value back.
 */
package com.quavedor.feature.payment

import android.os.Parcel
import android.os.Parcelable
import com.quavedor.data.invoice.model.Invoice

sealed class LaunchableScreens : Parcelable {

    object Menu : LaunchableScreens() {
        @JvmField
        val CREATOR = MenuCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class MenuCreator : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu? {
                // writeToParcel always writes 1, so a parcel it produced reads back as Menu; a 0
                // here yields null.
                return if (parcel.readInt() == 0) null else Menu
            }

            override fun newArray(size: Int): Array<Menu?> = arrayOfNulls(size)
        }
    }

    data class InvoiceRequiringAuth(val invoice: Invoice) : LaunchableScreens() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(invoice, flags)
        }

        companion object {
            @JvmField
            val CREATOR = InvoiceRequiringAuthCreator()
        }

        class InvoiceRequiringAuthCreator : Parcelable.Creator<InvoiceRequiringAuth> {
            /**
             * Reading with this class's loader lets the invoice class be found; the !! throws if
             * the stored invoice was null.
             */
            override fun createFromParcel(parcel: Parcel) = InvoiceRequiringAuth(parcel.readParcelable<Invoice>(InvoiceRequiringAuth::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<InvoiceRequiringAuth?> = arrayOfNulls(size)

        }
    }


}
