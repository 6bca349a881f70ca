/*
 * Holds two Money amounts and an Int cap for referrals, filled by Gson and read-only to other code
 * through private setters; equality and hashing cover all three values.
 */
package app.rental.config

import com.quavedor.common.model.Money

class ReferralCredits {
    var referrerCredit: Money? = null
        private set
    var refereeCredit: Money? = null
        private set
    var referrerCap: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralCredits) return false

        if (referrerCredit != other.referrerCredit) return false
        if (refereeCredit != other.refereeCredit) return false

        return referrerCap == other.referrerCap
    }

    override fun hashCode(): Int {
        // Each term uses Kotlin's nullable hashCode, so a missing amount or cap counts as 0
        // instead of throwing.
        var result = referrerCredit.hashCode()
        result = 31 * result + refereeCredit.hashCode()
        result = 31 * result + referrerCap.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReferralCredits(referrerCredit=$referrerCredit, refereeCredit=$refereeCredit, referrerCap=$referrerCap)"
    }
}
