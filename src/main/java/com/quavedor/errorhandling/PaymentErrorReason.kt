/*
 * Payment failure reasons read from error JSON; Gson matches each SerializedName string, and an
 * unmatched string gives null, not UNKNOWN.
 */
package com.quavedor.errorhandling

import com.google.gson.annotations.SerializedName

enum class PaymentErrorReason {

    @SerializedName("card_declined")
    CARD_DECLINED,

    @SerializedName("incorrect_cvc")
    INCORRECT_CVC,

    @SerializedName("incorrect_zip")
    INCORRECT_ZIP,

    @SerializedName("USER_DID_NOT_AUTHORIZE_THE_PAYMENT")
    USER_DID_NOT_AUTHORIZE_PAYMENT,

    @SerializedName("unknown")
    UNKNOWN

}
