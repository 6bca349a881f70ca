/*
 * Turns a trip's pricing fields into an ordered list of rows: tariff, billed duration, base price,
 * one row per discount, then the total. Each null input leaves out its row, so all-null input
 * gives an empty list. Amounts are shown through Money.description. Discount rows get their titles
 * and descriptions from the private extension helpers below.
 */
package com.quavedor.feature.trips.tripdetails.pricing

import android.content.Context
import android.graphics.Typeface
import app.config.map.DefaultConfig as FlavorConfigImpl
import com.quavedor.common.MessageConstructable
import com.quavedor.common.MessageConstructable.Res
import com.quavedor.common.MessageConstructable.StringValue
import com.quavedor.common.model.Money
import com.quavedor.data.rentals.model.Discount
import org.threeten.bp.Duration
import space.electra.R

internal object PricingItemBuilder {

  fun buildItems(
    context: Context,
    pricePerMinute: Money?,
    billedDuration: Duration?,
    basePrice: Money?,
    discounts: List<Discount>?,
    total: Money?
  ): List<NameValueItem> {
    return mutableListOf<NameValueItem>().apply {
      // Inside run, description is the price-per-minute Money's own text, put into the per-minute
      // format string.
      pricePerMinute?.run {
        val rate = description
        add(NameValueItem(
          name = Res(R.string.trip_details__cell_title__tariff),
          value = context.getString(R.string.price__per_minute, rate)
        ))
      }
      billedDuration?.run {
        add(NameValueItem(
          name = Res(R.string.trip_details__cell_title__billed_duration),
          value = FlavorConfigImpl.fallbackDataSource.format(context, this)
        ))
      }
      basePrice?.run {
        add(NameValueItem(
          name = Res(R.string.trip_details__cell_title__base_price),
          value = description
        ))
      }
      discounts?.let {
        addAll(it.toItems())
      }
      // The total is the only row with a bold name, so it stands out as the sum.
      total?.run {
        add(NameValueItem(
          name = Res(R.string.trip_details__cell_title__total),
          value = description,
          typeface = Typeface.DEFAULT_BOLD
        ))
      }
    }
  }

  /**
   * A discount is shown as its negated amount, so a positive discount appears as a deduction. A
   * null amount gives an empty value string.
   */
  private fun List<Discount>.toItems() =
    map { discount ->
      NameValueItem(
        name = discount.toTitle(),
        description = discount.toDescription(),
        value = discount.amount?.negate()?.description.orEmpty()
      )
    }

  /**
   * Unknown discounts and incentives with a null type share the other-discounts title.
   */
  private fun Discount.toTitle(): MessageConstructable {
    return when (this) {
      is Discount.Unknown -> Res(R.string.trip_details__cell_title__other_discounts)

      is Discount.Credit -> Res(R.string.trip_details__cell_title__credit)

      is Discount.Incentive ->
        when (type) {
          Discount.Incentive.IncentiveType.IDLE_VEHICLE ->
            Res(R.string.trip_details__cell_title__incentive_discount__idle_vehicle)

          Discount.Incentive.IncentiveType.HUB ->
            Res(R.string.trip_details__cell_title__incentive_discount__hub)

          Discount.Incentive.IncentiveType.ZONE ->
            Res(R.string.trip_details__cell_title__incentive_discount__zone)
          null -> Res(R.string.trip_details__cell_title__other_discounts)
        }

      is Discount.Offer -> StringValue(title.orEmpty())
    }
  }

  /**
   * Only offers can carry a description. Every other kind returns null, which hides the
   * description line.
   */
  private fun Discount.toDescription(): StringValue? {
    return when (this) {
      is Discount.Unknown -> null
      is Discount.Credit -> null

      is Discount.Incentive -> null

      is Discount.Offer -> description?.let { StringValue(it) }
    }
  }
}
