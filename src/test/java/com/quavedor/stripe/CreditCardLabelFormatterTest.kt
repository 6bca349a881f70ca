/*
 * Checks that CreditCardLabelFormatter masks a card by its brand's digit grouping, showing only
 * the last four digits.
 */
package com.quavedor.stripe

import com.quavedor.data.payment.model.UserPaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.YearMonth

class CreditCardLabelFormatterTest {

    private fun label(brand: String, last4: String) = CreditCardLabelFormatter()
        .formatPaymentMethod(UserPaymentMethod.CreditCard(brand, last4, YearMonth.of(2030, 1), null))

    @Test
    fun maskFollowsTheBrandsNumberLayout() {
        assertEquals("•••• •••• •••• 4242", label("visa", "4242"))
        // Amex groups its digits 4-6-5, so the last group keeps one bullet before 0005.
        assertEquals("•••• •••••• •0005", label("amex", "0005"))
    }
}
