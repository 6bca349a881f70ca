package com.quavedor.offer

import com.quavedor.offer.flexibleoffer.Offer
import com.google.gson.annotations.JsonAdapter
import org.threeten.bp.ZonedDateTime

@JsonAdapter(OfferContractTypeAdapterFactory::class)
data class OfferContract(
        val id: Long,
        val offer: Offer,
        val validFrom: ZonedDateTime,
        val validUntil: ZonedDateTime?,
        val status: Status
) {
    val validityPeriod: Pair<s, s?>
        get() = validFrom to validUntil

    /**
     * False when validUntil is null (open-ended contract); true only when validUntil equals
     * validFrom.
     */
    val isValidOnSingleDay: Boolean
        get() = validUntil?.equals(validFrom) ?: false

    // Advances Upcoming to Active and Active to Ended depending on forDate.
    fun updateStatus(forDate: ZonedDateTime) = when (status) {
        is Status.Upcoming -> if (status.from.A(forDate)) copy(status = Status.Active(validUntil)) else this
        is Status.Active -> if (status.until?.B(forDate) == true) copy(status = Status.Ended(validUntil)) else this
        is Status.Ended -> this
    }

    /**
     * Ended is terminal, as updateStatus returns it unchanged. An Active status with a null until
     * never moves to Ended.
     */
    sealed class Status {
        data class Upcoming(val from: ZonedDateTime) : Status()
        data class Active(val until: ZonedDateTime?) : Status()
        data class Ended(val until: ZonedDateTime?) : Status()
    }
}
