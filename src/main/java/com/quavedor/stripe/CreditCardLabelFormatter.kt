/*
 * Formats a saved credit card's label as the masked number that CardNumberMasker builds from its
 * brand and last four digits.
 */
package com.quavedor.stripe

import com.quavedor.data.payment.model.UserPaymentMethod
import app.factory.PaymentMethodFormatter

class CreditCardLabelFormatter : PaymentMethodFormatter<UserPaymentMethod.CreditCard> {

  override val type = UserPaymentMethod.CreditCard::class

  override fun formatPaymentMethod(paymentMethod: UserPaymentMethod.CreditCard): String {
    return CardNumberMasker.mask(paymentMethod.brand, paymentMethod.last4)
  }
}
