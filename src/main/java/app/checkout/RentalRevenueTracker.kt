/*
 * Turns a finished rental's price breakdown into one analytics purchase event. The base price and
 * each discount become breakdown lines.
 */
package app.checkout

import analytics.tracking.Analytics
import analytics.tracking.AnalyticsEvent
import analytics.tracking.BreakdownItem
import com.quavedor.common.model.orZero
import com.quavedor.data.rental.model.PriceBreakdown
import com.quavedor.data.rentals.model.Discount

/**
 * Gives the label used inside incentive line names.
 */
private fun Discount.Incentive.IncentiveType.typeLabel(): String = when (this) {
    Discount.Incentive.IncentiveType.IDLE_VEHICLE -> "idle_vehicle"
    Discount.Incentive.IncentiveType.ZONE -> "zone"
    Discount.Incentive.IncentiveType.HUB -> "hub"
}

/**
 * Maps each kind of discount to a line in the "discount" category. A missing amount passes through
 * orZero.
 */
private fun Discount.toAdjustmentLine(): BreakdownItem = when (this) {
    is Discount.Credit -> BreakdownItem(
        null,
        name = "Credit",
        category = "discount",
        price = amount.orZero()
    )

    is Discount.Incentive -> BreakdownItem(
        null,
        name = "Incentive:${type?.typeLabel()}",
        category = "discount",
        price = amount.orZero()
    )

    is Discount.Offer -> BreakdownItem(
        null,
        name = "Offer:$title",
        category = "discount",
        price = amount.orZero()
    )

    is Discount.Unknown -> BreakdownItem(
        null,
        name = "Unknown",
        category = "discount",
        price = amount.orZero()
    )
}

/**
 * The event value is the breakdown's total price, taken as is rather than summed from the lines.
 */
fun Analytics.trackRentalRevenue(
    rentalId: String,
    breakdown: PriceBreakdown
) {
    val total = breakdown.totalPrice.orZero()

    // The base price line always comes first, followed by the discount lines in the breakdown's
    // order. A null discount list leaves only the base line.
    val items = buildList {
        add(
            BreakdownItem(
                null,
                name = "base_price",
                category = "base",
                price = breakdown.basePrice.orZero()
            )
        )

        breakdown.discountBreakdown?.map { it.toAdjustmentLine() }.orEmpty().let { addAll(it) }
    }

    trackEvent(
        AnalyticsEvent.MappedEvent.PurchaseEvent.PurchaseDoneEvent(
            description = "rental_end",
            value = total,
            transactionId = rentalId,
            breakdownItem = items
        )
    )
}
