package com.quavedor.offer

import analytics.tracking.Analytics
import analytics.tracking.BreakdownItem
import analytics.tracking.MappedEvent
import com.quavedor.common.model.orZero
import com.quavedor.offer.flexibleoffer.FlexibleOfferClaimResult
import com.quavedor.offer.flexibleoffer.Offer

/**
 * Falls back to the offer code when there is no title.
 */
private fun Offer.label() = title ?: code

fun Analytics.logOfferPurchaseFlowStart(
    screen: String,
    offer: Offer
) {
    trackEvent(
        MappedEvent.PurchaseEvent.PurchaseBeginEvent(
            payments = "$screen:${offer.label()}",
            value = offer.price.orZero(),
            breakdown = BreakdownItem(
                id = offer.id.toString(),
                label = offer.label(),
                category = "offer_${offer.category?.name.orUnknown()}",
                value = offer.price.orZero()
            )
        )
    )
}

fun Analytics.logSuccessfulPurchase(
    screen: String,
    result: FlexibleOfferClaimResult,
) {
    trackEvent(
        MappedEvent.PurchaseEvent.PurchaseDoneEvent(
            payments = "$screen:${result.contract.offer.label()}",
            value = result.contract.offer.price.orZero(),
            paymentDetails = "${result.contract.id}",
            breakdown = BreakdownItem(
                id = result.contract.offer.id.toString(),
                label = result.contract.offer.label(),
                category = "offer_${result.contract.offer.category?.name.orUnknown()}",
                value = result.contract.offer.price.orZero()
            )
        )
    )
}

/**
 * Used only for analytics labels, where a null name is reported as "unknown".
 */
private fun String?.orUnknown() = this ?: "unknown"
