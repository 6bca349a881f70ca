/*
 * Models the kinds of discount a rental can carry as a sealed hierarchy. Each variant exposes a
 * nullable amount, so a when over Discount can be exhaustive.
 */
package com.quavedor.data.rentals.model

import com.quavedor.common.model.Money
import com.google.gson.annotations.SerializedName

sealed class Discount {
    abstract val amount: Money?

    data class Unknown(
        override val amount: Money?
    ) : Discount()

    data class Credit(
        override val amount: Money?
    ) : Discount()

    data class Offer(
        override val amount: Money?,
        val title: String?,
        val description: String?
    ) : Discount()

    /**
     * Gson reads the JSON field named incentive into type. It maps the strings idle_vehicle, zone
     * and hub onto the enum constants below.
     */
    data class Incentive(
        override val amount: Money?,
        @SerializedName("incentive")
        val type: IncentiveType?
    ) : Discount() {
        enum class IncentiveType {
            @SerializedName("idle_vehicle")
            IDLE_VEHICLE,

            @SerializedName("zone")
            ZONE,

            @SerializedName("hub")
            HUB
        }
    }
}
