/*
 * Models a claimed offer with its validity window and a status that updateStatus moves at most one
 * step per call; a move needs the bound to be strictly before forDate, so an equal time keeps the
 * current status.
 */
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
        val status: Status2
) {
    val validityPeriod: Pair<ZonedDateTime, ZonedDateTime?>
        get() = validFrom to validUntil

    /**
     * ZonedDateTime.equals also compares the zone, so the same instant in two zones gives false; a
     * null validUntil gives false.
     */
    val isValidOnSingleDay: Boolean
        get() = validUntil?.equals(validFrom) ?: false

    // Advances Upcoming to Active and Active to Ended depending on forDate.
    fun updateStatus(forDate: ZonedDateTime) = when (status) {
        is Status2.Upcoming -> if (status.from.isBefore(forDate)) copy(status = Status2.Active(validUntil)) else this
        is Status2.Active -> if (status.until?.isBefore(forDate) == true) copy(status = Status2.Ended(validUntil)) else this
        is Status2.Ended -> this
    }

    sealed class Status2 {
        data class Upcoming(val from: ZonedDateTime) : Status2()
        data class Active(val until: ZonedDateTime?) : Status2()
        data class Ended(val until: ZonedDateTime?) : Status2()
    }
}
