/*
 * Holds one offer, mapped from JSON by Gson, and carries it between Android components as a
 * Parcelable; writeToParcel and CREATOR must keep the same field order and format, since the
 * parcel stores no field names.
 */
package com.quavedor.offer.flexibleoffer

import android.os.Parcel
import android.os.Parcelable
import com.quavedor.common.model.Money
import com.google.gson.annotations.SerializedName

data class Offer(
        val id: Int,
        val title: String?,
        val description: String?,
        @SerializedName("kind") val category: OfferCategory?,
        val code: String,
        val price: Money?,
        val topUpCredit: Money?
) : Parcelable {

    /**
     * Computed as topUpCredit.subtract(price) only when both amounts are present; otherwise null.
     */
    val netCredit: Money?
        get() = if (topUpCredit != null && price != null) topUpCredit.subtract(price) else null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(source: Parcel): Offer =
                    Offer(
                            source.readInt(),
                            source.readString(),
                            source.readString(),
                            if (source.readInt() != 0) OfferCategory.valueOf(source.readString()) else null,
                            source.readString(),
                            source.readParcelable(Offer::class.java.classLoader),
                            source.readParcelable(Offer::class.java.classLoader)
                    )

            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }

    enum class OfferCategory {
        @SerializedName("credit_pack")
        CREDIT_PACK,

        @SerializedName("pass")
        PASS,

        @SerializedName("promo")
        PROMO
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(description)
        // The nullable enum is written as a presence flag, 1 followed by its name or 0 alone,
        // which createFromParcel reads back before calling valueOf.
        if (category != null) {
            writeInt(1); writeString(category.name)
        } else writeInt(0)
        writeString(code)
        writeParcelable(price, flags)
        writeParcelable(topUpCredit, flags)
    }
}
