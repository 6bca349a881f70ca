/*
 * Gson maps the JSON strings "active" and "paused" onto these two constants.
 */
package com.quavedor.data.rental.model

import com.google.gson.annotations.SerializedName

enum class ActivityStatus {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("paused")
    PAUSED
}
