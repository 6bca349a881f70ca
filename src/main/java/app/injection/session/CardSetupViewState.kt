/*
 * Models the card setup screen's states: Idle with an optional error, IntentState while setup
 * runs, and Ready after the payment is updated. The error and the confirmation request are wrapped
 * in SingleEvent, and the fragment reads them through getContentIfNotHandled.
 */
package app.injection.session

import app.factory.PaymentMethodIntentSecret
import com.quavedor.common.SingleEvent
import com.stripe.android.model.PaymentMethod

/**
 * States of the card setup screen.
 */
sealed class CardSetupViewState {


    data class Idle(val error: SingleEvent<Throwable>? = null) : CardSetupViewState() {
        constructor(error: Throwable) : this(SingleEvent(error))
    }

    sealed class IntentState : CardSetupViewState() {
        data class NeedsIntentSetup(val singleEvent: SingleEvent<IntentSetup>): IntentState() {
            constructor(
                paymentMethod: PaymentMethod,
                paymentMethodIntent: PaymentMethodIntentSecret
            ) : this(SingleEvent(IntentSetup(paymentMethod, paymentMethodIntent)))
        }
        object InProgress : IntentState()
    }

    data class IntentSetup(
        val paymentMethod: PaymentMethod,
        val paymentMethodIntent: PaymentMethodIntentSecret
    )

    object Ready : CardSetupViewState()
}
