/*
 * Formats a payment method's id through the registered formatter that matches its runtime class.
 */
package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod

class PaymentMethodFormatters(private val formatters: Set<PaymentMethodFormatter<*>>) {
    /**
     * The first match in set iteration order wins, and a method with no matching formatter throws
     * NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    fun < T : UserPaymentMethod> formatId(paymentMethod: T): String = (formatters
        .first { it.type.isInstance(paymentMethod) } as PaymentMethodFormatter<T>)
        .formatPaymentMethod(paymentMethod)
}
