/*
 * Profile validation error codes as Gson reads them. `IS_EMPTY` has no `@SerializedName`, so it
 * matches only its constant name.
 */
package com.quavedor.data.profile.model

import com.google.gson.annotations.SerializedName

enum class ProfileValidationError {
    IS_EMPTY,

    @SerializedName("is_invalid")
    IS_INVALID,

    @SerializedName("has_already_been_taken")
    IS_ALREADY_TAKEN
}
