/*
 * Wraps the two navigation actions that leave the payment menu as argument-free NavDirections, one
 * to update the payment method and one to the invoice list.
 */
package com.quavedor.feature.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import space.electra.R

class PaymentFragmentDirections {
    companion object {
        fun toUpdatePaymentMethod(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentFragment_to_payments_update_payment_navigation_graph)

        fun toInvoices(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_paymentFragment_to_invoicesFragment)
        }
    }
}
