/*
 * Defines the closed set of a user's payment method kinds, each made Parcelable by @Parcelize.
 * Unknown is a singleton, and the other kinds carry card or e-wallet details.
 */
package com.quavedor.data.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.YearMonth

sealed class UserPaymentMethod: Parcelable {
    /**
     * Fallback for payment methods that have no dedicated type.
     */
    @Parcelize
    object Unknown: UserPaymentMethod()

    @Parcelize
    data class CreditCard(
        val brand: String,
        val last4: String,
        val expiry: YearMonth,
        val holder: String?
    ): UserPaymentMethod()

    @Parcelize
    data class XenditEwallet(
        val kind: XenditEwalletKind,
        val number: String
    ): UserPaymentMethod() {

        /**
         * OVO is read from the JSON string "OVO". UNKNOWN has no annotation, so Gson matches it
         * only by its constant name.
         */
        enum class XenditEwalletKind {
            @SerializedName("OVO")
            OVO,
            UNKNOWN
        }
    }
}
