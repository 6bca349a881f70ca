package app.injection.session

import com.quavedor.stripe.StripePaymentMethodCreateResult
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * View contract for entering a card and setting it up as a payment method.
 */
interface CardSetupView : MvpView {

    fun render(viewState: CardSetupViewState)

    /**
     * Carries the headless fragment's result back to the presenter, which waits for its next
     * emission after each confirmation.
     */
    val resultSubject: PublishSubject<StripePaymentMethodCreateResult>

    /**
     * Emits once for each confirmation that yields card params; confirmations without params are
     * dropped.
     */
    val paymentParams: Observable<PaymentMethodCreateParams>

}
