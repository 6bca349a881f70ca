/*
 * Models the two outcomes of a finished offer claim: a credit top-up carrying the added amount and
 * the resulting balance, or a plain claim that exposes the offer's title and description.
 */
package com.quavedor.offer.flexibleoffer

import com.quavedor.common.model.Money
import com.quavedor.offer.OfferContract

sealed class FlexibleOfferClaimResult {

    abstract val contract: OfferContract

    data class TopUpSuccess(
        override val contract: OfferContract,
        val topUpAmount: Money,
        val newBalance: Money
    ) : FlexibleOfferClaimResult()

    data class OfferClaimSuccess(override val contract: OfferContract) : FlexibleOfferClaimResult() {
        val title get() = contract.offer.title
        val description get() = contract.offer.description
    }
}
