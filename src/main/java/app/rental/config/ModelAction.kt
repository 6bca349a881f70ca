/*
 * Vehicle actions a model can support, each bound to its JSON string for Gson.
 */
package app.rental.config

import com.google.gson.annotations.SerializedName

enum class ModelAction {
    @SerializedName("nudge")
    NUDGE,

    @SerializedName("unlock_top_case")
    UNLOCK_TOP_CASE,

    @SerializedName("unlock_seat")
    UNLOCK_SEAT
}
