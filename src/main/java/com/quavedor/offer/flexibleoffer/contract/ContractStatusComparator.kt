package com.quavedor.offer.flexibleoffer.contract

import com.quavedor.offer.OfferContract
import org.threeten.bp.ZonedDateTime

/**
 * Orders active contracts first, then upcoming, then ended. Upcoming sort by start ascending,
 * active by end ascending, and ended by end descending.
 */
class ContractStatusComparator : Comparator<OfferContract.Status2> {

    override fun compare(o1: OfferContract.Status2, other: OfferContract.Status2): Int =
        when (o1) {
            is OfferContract.Status2.Upcoming -> {
                when (other) {
                    is OfferContract.Status2.Upcoming -> o1.from.compareTo(other.from)

                    // Active offers are ordered before upcoming ones
                    is OfferContract.Status2.Active -> 1

                    // Ended offers are ordered after upcoming ones
                    is OfferContract.Status2.Ended -> -1
                }
            }
            is OfferContract.Status2.Active -> {
                when (other) {
                    is OfferContract.Status2.Active -> compareAscending(o1.until, other.until)

                    // Upcoming offers are ordered after active ones
                    // Ended offers are ordered after active ones
                    is OfferContract.Status2.Upcoming,
                    is OfferContract.Status2.Ended -> -1
                }
            }
            is OfferContract.Status2.Ended -> {
                when (other) {
                    is OfferContract.Status2.Ended -> compareDescending(o1.until, other.until)

                    // Upcoming offers are ordered before ended ones
                    // Active offers are ordered before ended ones
                    is OfferContract.Status2.Upcoming,
                    is OfferContract.Status2.Active -> 1
                }
            }
        }

    /**
     * A null end sorts before any date. For example, ends null, 12:00 and 10:00 sort as null,
     * 10:00, 12:00.
     */
    private fun compareAscending(a: ZonedDateTime?, b: ZonedDateTime?): Int {
        if (a == b) return 0
        if (a == null) return -1
        if (b == null) return 1
        else return a.compareTo(b)
    }

    /**
     * Nulls still sort first, but dates are reversed, so ended contracts at 10:00 and 12:00 order
     * as 12:00, 10:00.
     */
    private fun compareDescending(a: ZonedDateTime?, b: ZonedDateTime?): Int {
        if (a == b) return 0
        if (a == null) return -1
        if (b == null) return 1
        else return -a.compareTo(b)
    }

}
