/*
 * Finds the image resource for a payment method through the registered provider that matches its
 * runtime class.
 */
package app.factory

import com.quavedor.data.payment.model.UserPaymentMethod

class PaymentMethodImageResolver(private val providers: Set<PaymentMethodImageProvider<*>>) {
    /**
     * The first match in set iteration order wins, and a method with no matching provider throws
     * NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: UserPaymentMethod> resolveImage(paymentMethod: T): Int = (providers
        .first { it.type.isInstance(paymentMethod) } as PaymentMethodImageProvider<T>).getImageResource(paymentMethod)
}
