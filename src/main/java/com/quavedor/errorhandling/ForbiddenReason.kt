/*
 * Reasons a forbidden error can carry; Gson maps each SerializedName string to its constant.
 */
package com.quavedor.errorhandling

import com.google.gson.annotations.SerializedName

enum class ForbiddenReason {

    @SerializedName("must be activated")
    MUST_BE_ACTIVATED,

    @SerializedName("is_suspended")
    IS_SUSPENDED,

    @SerializedName("email_confirmation_not_possible")
    EMAIL_CONFIRMATION_NOT_POSSIBLE

}
