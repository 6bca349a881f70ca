/*
 * Supplies the drawable for a saved credit card by looking up the Stripe CardBrand for its brand
 * code and returning that brand's icon.
 */
package com.quavedor.stripe

import com.quavedor.data.payment.model.UserPaymentMethod
import app.factory.PaymentMethodImageProvider
import com.stripe.android.model.CardBrand

class CreditCardIconProvider :
  PaymentMethodImageProvider<UserPaymentMethod.CreditCard> {

  override val type = UserPaymentMethod.CreditCard::class

  override fun getImageResource(paymentMethod: UserPaymentMethod.CreditCard): Int {
    return CardBrand.fromCode(paymentMethod.brand).icon
  }
}
