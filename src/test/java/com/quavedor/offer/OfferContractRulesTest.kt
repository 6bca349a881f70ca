/*
 * Plain JVM tests of OfferContract.updateStatus and ContractStatusComparator, built on one fixed
 * now and one pass offer. updateStatus returns the contract unchanged until its status's time has
 * passed. It then moves Upcoming to Active, carrying the contract's until, and moves Active to
 * Ended at that end. An Active with no end stays as it is.
 */
package com.quavedor.offer

import com.quavedor.offer.flexibleoffer.Offer
import com.quavedor.offer.flexibleoffer.contract.ContractStatusComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.ZonedDateTime

class OfferContractRulesTest {

    private val now = ZonedDateTime.parse("2024-05-01T12:00:00Z")
    private val offer = Offer(1, "Day pass", null, Offer.OfferCategory.PASS, "DAY", null, null)

    private fun contract(status: OfferContract.Status2, from: ZonedDateTime = now, until: ZonedDateTime? = null) =
        OfferContract(1, offer, from, until, status)

    @Test
    fun statusMovesOnOnlyOnceItsTimeHasPassed() {
        val start = now.plusHours(1)
        val upcoming = contract(OfferContract.Status2.Upcoming(start), start, start.plusDays(1))
        assertEquals(upcoming, upcoming.updateStatus(now))
        // At now plus two hours, the start (now plus one hour) has passed, so the status becomes
        // Active with the contract's until: start plus one day.
        assertEquals(OfferContract.Status2.Active(start.plusDays(1)), upcoming.updateStatus(now.plusHours(2)).status)

        val active = contract(OfferContract.Status2.Active(now.plusMinutes(30)), until = now.plusMinutes(30))
        assertEquals(active, active.updateStatus(now))
        assertEquals(OfferContract.Status2.Ended(now.plusMinutes(30)), active.updateStatus(now.plusHours(1)).status)

        val openEnded = contract(OfferContract.Status2.Active(null))
        assertEquals(openEnded, openEnded.updateStatus(now.plusYears(1)))
    }

    @Test
    fun activeContractsComeFirstAndEndedOnesLastNewestFirst() {
        val statuses = listOf(
            OfferContract.Status2.Ended(now.minusDays(2)),
            OfferContract.Status2.Upcoming(now.plusDays(3)),
            OfferContract.Status2.Ended(now.minusDays(1)),
            OfferContract.Status2.Active(now.plusDays(2)),
            OfferContract.Status2.Upcoming(now.plusDays(1)),
            OfferContract.Status2.Active(now.plusDays(1)),
        )
        // Active sorts first, then Upcoming, then Ended. Within Active and Upcoming the earlier
        // time comes first. Within Ended the later end comes first, so minus one day precedes
        // minus two days.
        assertEquals(
            listOf(
                OfferContract.Status2.Active(now.plusDays(1)),
                OfferContract.Status2.Active(now.plusDays(2)),
                OfferContract.Status2.Upcoming(now.plusDays(1)),
                OfferContract.Status2.Upcoming(now.plusDays(3)),
                OfferContract.Status2.Ended(now.minusDays(1)),
                OfferContract.Status2.Ended(now.minusDays(2)),
            ),
            statuses.sortedWith(ContractStatusComparator())
        )
    }
}
