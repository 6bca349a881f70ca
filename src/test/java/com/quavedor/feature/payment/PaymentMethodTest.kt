/*
 * Gives a new account a credit-card payment_method in its profile, signs in and loads the profile.
 * It then opens PaymentActivity and waits for the payment method view to show text, which must be
 * the card number masked down to its last four digits.
 */
package com.quavedor.feature.payment

import android.widget.TextView
import app.factory.loadProfile
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.quavedor.application.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import space.electra.R

/** The app's payments screen shows the rider's card as the backend holds it. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodTest : StartedAppTest() {
    @Test
    fun thePaymentScreenShowsTheRidersCard() {
        val account = backend.state.addAccount("rider@example.org", "secret123")
        // The card data is put into the account's profile on the backend, so it is what the app
        // receives when it loads the profile.
        account.profile.add("payment_method", JsonObject().apply {
            addProperty("type", "credit_card")
            add("data", JsonObject().apply {
                // holder is JSON null, so the screen has to render the card without a cardholder
                // name.
                addProperty("brand", "visa"); addProperty("last4", "4242"); addProperty("expiry", "2030-01"); add("holder", JsonNull.INSTANCE)
            })
        })
        signIn(account)
        loadProfile()

        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()

        // The view can exist before the card is bound, so waitFor only returns it once its text is
        // non-empty.
        val shown = waitFor { activity.findViewById<TextView>(R.id.paymentMethodId)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("•••• •••• •••• 4242", shown.text.toString())
    }
}
