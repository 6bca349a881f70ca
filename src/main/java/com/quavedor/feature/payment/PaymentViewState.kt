/*
 * Holds the one value the payment method view renders; null means there is no method to show.
 */
package com.quavedor.feature.payment

import com.quavedor.data.payment.model.UserPaymentMethod

data class PaymentViewState(val paymentMethod: UserPaymentMethod?)
