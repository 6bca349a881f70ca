/*
 * Models an invoice or credit note for paging lists and moves it between Android components
 * through hand-written Parcelable code. The Gson names on the two enums map the lowercase JSON
 * strings to constants. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so any field change must be made in
 * both places. Enums travel as their constant names, and the timestamp travels as a Serializable.
 */
package com.quavedor.data.invoice.model

import android.os.Parcel
import android.os.Parcelable
import com.quavedor.common.model.Money
import com.quavedor.common.view.paging.Identifiable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class Invoice(
    override val id: String,
    val number: String,
    val price: Money,
    val pdfUrl: String,
    val type: InvoiceType,
    val state: InvoiceState,
    val createdAt: ZonedDateTime,
    val authenticationRequired: Boolean,
) : Identifiable, Parcelable {
    enum class InvoiceType {
        @SerializedName("invoice") INVOICE,
        @SerializedName("credit_note") CREDIT_NOTE
    }

    enum class InvoiceState {
        @SerializedName("paid") PAID,
        @SerializedName("failed") FAILED,
        @SerializedName("open") OPEN,
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(number)
            writeParcelable(price, flags)
            writeString(pdfUrl)
            // Enums are written by name and restored with valueOf, which throws
            // IllegalArgumentException for a name that is not a constant.
            writeString(type.name)
            writeString(state.name)
            writeSerializable(createdAt)
            // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back as
            // "not zero".
            writeInt(if (authenticationRequired) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        /**
         * Reads follow the write order exactly; each !! throws if the parcel holds null where a
         * value was written.
         */
        override fun createFromParcel(parcel: Parcel): Invoice = Invoice(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<Money>(Invoice::class.java.classLoader)!!,
            parcel.readString()!!,
            InvoiceType.valueOf(parcel.readString()!!),
            InvoiceState.valueOf(parcel.readString()!!),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readInt() != 0,
        )
        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
