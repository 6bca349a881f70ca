/*
 * Signs in, loads the profile and opens PaymentActivity, then fills the card widget and presses
 * done twice. The first press happens while StandInBilling has not confirmed the set-up, and the
 * backend records the POST but keeps no card. The second press comes after markAllPaid and must
 * show the masked card. StandInBilling's state is reset after each test so that it does not carry
 * over.
 */
package com.quavedor.creditcardchange.update

import android.view.View
import android.widget.TextView
import app.factory.loadProfile
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.payment.PaymentActivity
import com.stripe.android.StandInBilling
import com.stripe.android.view.CardMultilineWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import space.electra.R

/** Updating the card from the app's payments screen: the new card is kept only once the card SDK has confirmed its set-up. */
@RunWith(RobolectricTestRunner::class)
class CreditCardUpdateTest : StartedAppTest() {
    @After
    fun resetBilling() = StandInBilling.reset()

    @Test
    fun theNewCardIsKeptOnlyOnceItsSetUpIsConfirmed() {
        val account = signIn()
        // Loads the profile before the payments screen is built, as the main screen does.
        loadProfile()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.updatePaymentText).performClick()
        // The card widget appears only after the click is handled, so the test waits for it.
        waitFor { activity.findViewById<CardMultilineWidget>(R.id.stripeCardInputWidget) }.apply {
            setCardNumber("4242424242424242"); setExpiryDate(1, 2030); setCvcCode("123")
        }
        val done = activity.findViewById<View>(R.id.doneButton)
        done.performClick()
        // the card SDK stand-in leaves the set-up unconfirmed: the backend keeps no card
        waitFor { backend.state.requests.lastOrNull { it == "POST /mobile/v2/payment_method" }?.takeIf { done.isEnabled } }
        assertTrue(account.profile["payment_method"].isJsonNull)

        StandInBilling.markAllPaid()
        done.performClick()
        val shown = waitFor { activity.findViewById<TextView>(R.id.paymentMethodId)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        // Only the last four digits of 4242424242424242 are shown, behind masked groups.
        assertEquals("•••• •••• •••• 4242", shown.text.toString())
    }
}
