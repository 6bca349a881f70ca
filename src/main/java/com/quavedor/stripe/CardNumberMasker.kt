/*
 * Builds a masked card label: bullets for the hidden digits, then the last four digits, then
 * spaces at the brand's default positions.
 */
package com.quavedor.stripe

import com.stripe.android.model.CardBrand

internal object CardNumberMasker {

  private fun StringBuilder.appendMask(
    maxLengthWithSpaces: Int,
    spacePositions: Set<Int>
  ) {
    // Bullet count is the spaced length minus the spaces and the four shown digits; with a length
    // of 19 and spaces at 4, 9 and 14, that gives 12 bullets.
    repeat(maxLengthWithSpaces - spacePositions.size - 4) {
      this.append('•')
    }
  }

  private fun StringBuilder.insertSpaces(
    spacePositions: Set<Int>
  ) {
    // Positions are indexes in the final string, so they only land correctly when inserted in
    // ascending order.
    spacePositions.forEach { this.insert(it, ' ') }
  }

  fun mask(cardBrand: String, last4Digits: String): String {
    val brand = CardBrand.fromCode(cardBrand)

    return buildString(brand.defaultMaxLengthWithSpaces) {
      appendMask(
        brand.defaultMaxLengthWithSpaces,
        brand.defaultSpacePositions
      )
      this.append(last4Digits)
      insertSpaces(brand.defaultSpacePositions)
    }
  }
}
