/*
 * Maps gender to the one-letter codes used in JSON and in its string form.
 */
package com.quavedor.data.profile.model

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("m") MALE,
    @SerializedName("f") FEMALE;

    /**
     * Returns the same codes as the SerializedName values, so text built with toString matches the
     * serialized form.
     */
    override fun toString(): String = when (this) {
        MALE -> "m"
        FEMALE -> "f"
    }
}
