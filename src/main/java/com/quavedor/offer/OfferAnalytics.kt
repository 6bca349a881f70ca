/*
 * Analytics extensions that record the start and the completion of an offer purchase. Both build a
 * "screen:label" description, a value from the price that falls back through orZero, and one
 * breakdown item for the offer. The completed event also adds the contract id as the transaction
 * id.
 */
package com.quavedor.offer

import analytics.tracking.Analytics
import analytics.tracking.BreakdownItem
import analytics.tracking.AnalyticsEvent.MappedEvent
import com.quavedor.common.model.orZero
import com.quavedor.offer.flexibleoffer.FlexibleOfferClaimResult
import com.quavedor.offer.flexibleoffer.Offer

/**
 * Uses the title, or the code when the title is null. For example, a null title with code "A1"
 * gives "A1".
 */
private fun Offer.label() = title ?: code

fun Analytics.logOfferPurchaseFlowStart(
    screen: String,
    offer: Offer
) {
    trackEvent(
        MappedEvent.PurchaseEvent.PurchaseBeginEvent(
            description = "$screen:${offer.label()}",
            value = offer.price.orZero(),
            BreakdownItem(
                id = offer.id.toString(),
                name = offer.label(),
                category = "offer_${offer.category?.name.orUnknown()}",
                price = offer.price.orZero()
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
            description = "$screen:${result.contract.offer.label()}",
            value = result.contract.offer.price.orZero(),
            transactionId = "${result.contract.id}",
            BreakdownItem(
                id = result.contract.offer.id.toString(),
                name = result.contract.offer.label(),
                category = "offer_${result.contract.offer.category?.name.orUnknown()}",
                price = result.contract.offer.price.orZero()
            )
        )
    )
}

/**
 * A null category name yields the category "offer_unknown".
 */
private fun String?.orUnknown() = this ?: "unknown"
